/*
 * Properties shared by the shop category click and exposure events: which shop, and which menu
 * category inside it.
 */
package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 店铺 -- 分类点击与曝光共有的属性
 */
public abstract class ShopMenuTrackBean extends BaseTrackBean {

  /**
   * 商家类型
   */
  @Expose
  public String shop_type;

  /**
   * 商家 id
   */
  @Expose
  public String shop_id;

  /**
   * 商家名
   */
  @Expose
  public String shop_name;

  /**
   * 分类 id
   */
  @Expose
  public String menu_id;

  /**
   * 分类名
   */
  @Expose
  public String menu_name;

  /**
   * shop_type comes first here, ahead of shop_id and shop_name, unlike the search beans where the
   * shop fields run id, name, type.
   */
  protected ShopMenuTrackBean(String shop_type, String shop_id, String shop_name, String menu_id, String menu_name) {
    this.shop_type = shop_type;
    this.shop_id = shop_id;
    this.shop_name = shop_name;
    this.menu_id = menu_id;
    this.menu_name = menu_name;
  }
}
