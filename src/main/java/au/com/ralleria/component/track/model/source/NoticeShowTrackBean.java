/*
 * Push notice display event with no constructor: every property, including the inherited job_id
 * and notice_channel, is filled through setters.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 来源 -- 展示推送信息；推送 id 非数字时为 0
 */
public class NoticeShowTrackBean extends NoticeTrackBean {

  /**
   * notice_id is an int, so an id that is not numeric is recorded as 0, per the class comment.
   */
  public void setNotice_id(int notice_id) {
    this.notice_id = notice_id;
  }

  public void setNotice_name(String notice_name) {
    this.notice_name = notice_name;
  }

  public void setNotice_url(String notice_url) {
    this.notice_url = notice_url;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.NoticeShow;
  }
}
