package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 来源 -- 点击推送信息
 */
public class NoticeClickTrackBean extends BaseTrackBean {

  /**
   * 推送 id，没有时为 -1
   */
  @Expose
  public int notice_id;

  /**
   * 推送标题
   */
  @Expose
  public String notice_name;

  /**
   * 推送链接
   */
  @Expose
  public String notice_url;

  /**
   * 推送任务 id
   */
  @Expose
  public String job_id;

  /**
   * 推送渠道
   */
  @Expose
  public String notice_channel;

  public NoticeClickTrackBean(int notice_id, String notice_name, String notice_url) {
    this.notice_id = notice_id;
    this.notice_name = notice_name;
    this.notice_url = notice_url;
  }

  public void setJob_id(String job_id) {
    this.job_id = job_id;
  }

  public void setNotice_channel(String notice_channel) {
    this.notice_channel = notice_channel;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.NoticeClick;
  }
}
