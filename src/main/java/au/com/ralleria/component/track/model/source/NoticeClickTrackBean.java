/*
 * Push notice click event, built in one step from the id, title and link.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 来源 -- 点击推送信息；推送 id 没有时为 -1
 */
public class NoticeClickTrackBean extends NoticeTrackBean {

  /**
   * job_id and notice_channel are not set here; they stay null unless the inherited setters are
   * called.
   */
  public NoticeClickTrackBean(int notice_id, String notice_name, String notice_url) {
    this.notice_id = notice_id;
    this.notice_name = notice_name;
    this.notice_url = notice_url;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.NoticeClick;
  }
}
