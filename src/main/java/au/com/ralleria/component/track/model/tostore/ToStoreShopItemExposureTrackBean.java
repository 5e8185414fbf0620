/*
 * In-store event recording an item shown inside a shop: the shop, the item and its type, its
 * zero-based position, and its original price, discounted price and discount amount in a given
 * currency unit.
 */
package au.com.ralleria.component.track.model.tostore;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 到店 -- 店铺内商品曝光
 */
public class ToStoreShopItemExposureTrackBean extends BaseTrackBean {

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
   * 商家类型
   */
  @Expose
  public String shop_type;

  /**
   * 商品 id
   */
  @Expose
  public String commodity_id;

  /**
   * 商品名
   */
  @Expose
  public String commodity_name;

  /**
   * 商品类型："combo"、"voucher"
   */
  @Expose
  public String commodity_type;

  /**
   * 位置，从 0 开始
   */
  @Expose
  public int position_number;

  /**
   * 原价
   */
  @Expose
  public float original_price;

  /**
   * 折后价
   */
  @Expose
  public float discount_price;

  /**
   * 优惠额
   */
  @Expose
  public float discount_value;

  /**
   * 货币单位
   */
  @Expose
  public String monetary_unit;

  /**
   * No relation between the prices is checked, so callers work out discount_value themselves, for
   * example original 20.0 and discounted 15.0 give 5.0; the prices are floats, and monetary_unit
   * is only a label stored beside them.
   */
  public ToStoreShopItemExposureTrackBean(String shop_id, String shop_name, String shop_type, String commodity_id, String commodity_name, String commodity_type, int position_number, float original_price, float discount_price, float discount_value, String monetary_unit) {
    this.shop_id = shop_id;
    this.shop_name = shop_name;
    this.shop_type = shop_type;
    this.commodity_id = commodity_id;
    this.commodity_name = commodity_name;
    this.commodity_type = commodity_type;
    this.position_number = position_number;
    this.original_price = original_price;
    this.discount_price = discount_price;
    this.discount_value = discount_value;
    this.monetary_unit = monetary_unit;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.ToStoreShopItemExposure;
  }
}
