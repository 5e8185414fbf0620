/*
 * Shop coupon claim event, recording whether the claim succeeded, the coupon's amount, name and
 * type, and the page and id it came from.
 */
package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 领取商家优惠券
 */
public class ReceiveDiscountTrackBean extends BaseTrackBean {

  /**
   * 是否领取成功
   */
  @Expose
  public boolean is_success;

  /**
   * 优惠金额
   */
  @Expose
  public float discount_amount;

  /**
   * 优惠券名
   */
  @Expose
  public String discount_name;

  /**
   * 优惠券类型
   */
  @Expose
  public String discount_type;

  /**
   * 来源 id
   */
  @Expose
  public String source_id;

  /**
   * 来源页面
   */
  @Expose
  public String source_page;

  /**
   * discount_amount is a float, so an amount such as 0.1 is held as a binary approximation; every
   * value is stored as given, and a failed claim can still carry coupon details.
   */
  public ReceiveDiscountTrackBean(boolean is_success, float discount_amount, String discount_name, String discount_type, String source_id, String source_page) {
    this.is_success = is_success;
    this.discount_amount = discount_amount;
    this.discount_name = discount_name;
    this.discount_type = discount_type;
    this.source_id = source_id;
    this.source_page = source_page;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.ReceiveDiscount;
  }
}
