/*
 * Shop detail page view event, recording the shop, its score and sales volume, and three flags for
 * coupons, delivery discounts and discounts.
 */
package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 浏览店铺详情页
 */
public class ViewShopTrackBean extends BaseTrackBean {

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
   * 商家评分
   */
  @Expose
  public float shop_score;

  /**
   * 销量
   */
  @Expose
  public int sold_volume;

  /**
   * 有无优惠券
   */
  @Expose
  public boolean has_coupon;

  /**
   * 有无运费优惠
   */
  @Expose
  public boolean has_delivery_discount;

  /**
   * 有无折扣
   */
  @Expose
  public boolean has_discount;

  /**
   * The three booleans are independent, so a shop with a coupon and no other offer is passed as
   * true, false, false; shop_score is a float and sold_volume an int, stored as given.
   */
  public ViewShopTrackBean(String shop_type, String shop_id, String shop_name, float shop_score, int sold_volume, boolean has_coupon, boolean has_delivery_discount, boolean has_discount) {
    this.shop_type = shop_type;
    this.shop_id = shop_id;
    this.shop_name = shop_name;
    this.shop_score = shop_score;
    this.sold_volume = sold_volume;
    this.has_coupon = has_coupon;
    this.has_delivery_discount = has_delivery_discount;
    this.has_discount = has_discount;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.ViewShop;
  }
}
