/*
 * Cashier event for the outcome the SDK reports after card verification, keyed by token and
 * binding tracking number.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- SDK 验证绑卡结果
 */
public class CashierVerifyCardResultTrackBean extends BaseTrackBean {

  /**
   * 收银台 token
   */
  @Expose
  public String token;

  /**
   * 绑卡流水号
   */
  @Expose
  public String tracking_no;

  /**
   * 结果："success"、"pending"、"failed"、"cancel"
   */
  @Expose
  public String result;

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
   * result is a string outcome rather than a boolean, unlike the add-card result bean, so the
   * pending and cancel outcomes stay distinct; error fields are stored as given.
   */
  public CashierVerifyCardResultTrackBean(String token, String tracking_no, String result, String error_code, String error_desc) {
    this.token = token;
    this.tracking_no = tracking_no;
    this.result = result;
    this.error_code = error_code;
    this.error_desc = error_desc;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierVerifyCardResult;
  }
}
