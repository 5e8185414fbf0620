/*
 * Cashier event for the result a payment channel SDK returns, tying the session, business number
 * and payment method to the outcome string and any error.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- 渠道 SDK 支付结果
 */
public class CashierPayChannelResultTrackBean extends BaseTrackBean {

  /**
   * 收银台会话
   */
  @Expose
  public String page_id;

  /**
   * 业务单号
   */
  @Expose
  public String biz_no;

  /**
   * 支付方式
   */
  @Expose
  public String pmc_code;

  /**
   * 是否使用钱包
   */
  @Expose
  public boolean use_wallet;

  /**
   * 结果："success"、"pending"、"failed"、"cancel"
   */
  @Expose
  public String result_code;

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
   * result_code is a free string: the field comment lists success, pending, failed and cancel, but
   * any value, including null, is stored as given, as are the error fields.
   */
  public CashierPayChannelResultTrackBean(String page_id, String biz_no, String pmc_code, boolean use_wallet, String result_code, String error_code, String error_desc) {
    this.page_id = page_id;
    this.biz_no = biz_no;
    this.pmc_code = pmc_code;
    this.use_wallet = use_wallet;
    this.result_code = result_code;
    this.error_code = error_code;
    this.error_desc = error_desc;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierPayChannelResult;
  }
}
