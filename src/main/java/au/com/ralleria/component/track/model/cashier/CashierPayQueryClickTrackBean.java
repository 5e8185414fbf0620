/*
 * Records a user-triggered payment result query; it has no constructor, so txn_no stays null and
 * is_success stays false until the setters are called.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- 用户主动查询支付结果
 */
public class CashierPayQueryClickTrackBean extends BaseTrackBean {

  /**
   * 交易号
   */
  @Expose
  public String txn_no;

  /**
   * 查询结果是否成功
   */
  @Expose
  public boolean is_success;

  public void setTxn_no(String txn_no) {
    this.txn_no = txn_no;
  }

  public void setIs_success(boolean is_success) {
    this.is_success = is_success;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierPayQueryClick;
  }
}
