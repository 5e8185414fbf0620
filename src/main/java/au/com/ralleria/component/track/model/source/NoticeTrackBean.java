/*
 * Properties shared by push notice click and display events: a numeric id, title, link, push job
 * id and channel.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 来源 -- 推送信息点击与展示共有的属性
 */
public abstract class NoticeTrackBean extends BaseTrackBean {

  /**
   * 推送 id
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

  /**
   * job_id and notice_channel only have setters here, so both subclasses must call them to fill
   * those two fields.
   */
  public void setJob_id(String job_id) {
    this.job_id = job_id;
  }

  public void setNotice_channel(String notice_channel) {
    this.notice_channel = notice_channel;
  }
}
