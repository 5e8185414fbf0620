/*
 * Cashier event sent once polling for a card binding has finished, carrying the outcome and the
 * totals of that polling run.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- 轮询绑卡是否成功
 */
public class CashierAddCardResultTrackBean extends BaseTrackBean {

  /**
   * 收银台 token
   */
  @Expose
  public String token;

  /**
   * 支付方式
   */
  @Expose
  public String pmc_code;

  /**
   * 绑卡是否成功
   */
  @Expose
  public boolean result;

  /**
   * 轮询次数
   */
  @Expose
  public int query_count;

  /**
   * 轮询耗时（毫秒）
   */
  @Expose
  public long time_consume;

  /**
   * Callers pass the totals of a finished run, for example 3 queries over 4500 ms give query_count
   * 3 and time_consume 4500; no value is checked, so zero or negative numbers pass through.
   */
  public CashierAddCardResultTrackBean(String token, String pmc_code, boolean result, int query_count, long time_consume) {
    this.token = token;
    this.pmc_code = pmc_code;
    this.result = result;
    this.query_count = query_count;
    this.time_consume = time_consume;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierAddCardResult;
  }
}
