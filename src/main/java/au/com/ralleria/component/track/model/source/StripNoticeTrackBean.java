/*
 * Properties shared by the notice strip click and exposure events: the strip id and its jump link,
 * both set once by the constructor.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 首页 -- 小黄条点击与曝光共有的属性
 */
public abstract class StripNoticeTrackBean extends BaseTrackBean {

  /**
   * 小黄条 id
   */
  @Expose
  public String strip_notice_id;

  /**
   * 跳转链接
   */
  @Expose
  public String strip_notice_url;

  protected StripNoticeTrackBean(String strip_notice_id, String strip_notice_url) {
    this.strip_notice_id = strip_notice_id;
    this.strip_notice_url = strip_notice_url;
  }
}
