/*
 * Properties shared by the banner click and exposure events: where the banner sits, what kind of
 * material it is, its id, title and link, its position and its source.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 来源 -- banner 点击与曝光共有的属性
 */
public abstract class BannerTrackBean extends BaseTrackBean {

  /**
   * 所在页面，如 "home"
   */
  @Expose
  public String page_source;

  /**
   * 模块，如 "carousel_view"、"card_view"
   */
  @Expose
  public String module_name;

  /**
   * 素材类型，如 "png"、"text"、"shop"
   */
  @Expose
  public String banner_type;

  /**
   * banner 标题
   */
  @Expose
  public String banner_name;

  /**
   * banner id
   */
  @Expose
  public String banner_id;

  /**
   * 跳转链接
   */
  @Expose
  public String banner_url;

  /**
   * 位置，从 0 开始；-1 表示单个弹窗
   */
  @Expose
  public int banner_position;

  /**
   * 投放来源
   */
  @Expose
  public String banner_source;

  /**
   * banner_position counts from 0, so a three-slot carousel reports 0, 1 and 2, while a single
   * popup uses -1; note banner_url comes before banner_position in the argument order.
   */
  protected BannerTrackBean(String page_source, String module_name, String banner_type, String banner_name, String banner_id, String banner_url, int banner_position, String banner_source) {
    this.page_source = page_source;
    this.module_name = module_name;
    this.banner_type = banner_type;
    this.banner_name = banner_name;
    this.banner_id = banner_id;
    this.banner_url = banner_url;
    this.banner_position = banner_position;
    this.banner_source = banner_source;
  }
}
