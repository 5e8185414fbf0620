/*
 * Properties shared by the shop list click and exposure events: the page, filter tag and module
 * the list sits in, the shop shown, its zero-based position and any ad id.
 */
package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 商家列表点击与曝光共有的属性
 */
public abstract class ShopTrackBean extends BaseTrackBean {

  /**
   * 所在页面
   */
  @Expose
  public String page_source;

  /**
   * 筛选标签
   */
  @Expose
  public String tag_filter;

  /**
   * 模块名
   */
  @Expose
  public String module_name;

  /**
   * 商家 id
   */
  @Expose
  public String shop_id;

  /**
   * 商家类型
   */
  @Expose
  public String shop_type;

  /**
   * 位置，从 0 开始
   */
  @Expose
  public int position_number;

  /**
   * 商家名
   */
  @Expose
  public String shop_name;

  /**
   * 广告 id
   */
  @Expose
  public String adv_id;

  /**
   * Order runs page_source, tag_filter, module_name, then shop_id and shop_type before
   * position_number, with shop_name and adv_id after it; the strings can be swapped without a
   * compile error, and adv_id may be null for a shop that is not an ad.
   */
  protected ShopTrackBean(String page_source, String tag_filter, String module_name, String shop_id, String shop_type, int position_number, String shop_name, String adv_id) {
    this.page_source = page_source;
    this.tag_filter = tag_filter;
    this.module_name = module_name;
    this.shop_id = shop_id;
    this.shop_type = shop_type;
    this.position_number = position_number;
    this.shop_name = shop_name;
    this.adv_id = adv_id;
  }
}
