/*
 * Cashier entry event, recording whether the payment method list loaded and, if not, the error it
 * returned.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- 进入收银台
 */
public class CashierEnterTrackBean extends BaseTrackBean {

  /**
   * 收银台会话
   */
  @Expose
  public String page_id;

  /**
   * 支付方式列表是否请求成功
   */
  @Expose
  public boolean is_success;

  /**
   * 错误码
   */
  @Expose
  public String error_code;

  /**
   * 错误描述
   */
  @Expose
  public String error_desc;

  /**
   * error_code and error_desc are stored whatever is_success is, so a successful entry normally
   * carries null errors while a failed one carries both.
   */
  public CashierEnterTrackBean(String page_id, boolean is_success, String error_code, String error_desc) {
    this.page_id = page_id;
    this.is_success = is_success;
    this.error_code = error_code;
    this.error_desc = error_desc;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierEnter;
  }
}
