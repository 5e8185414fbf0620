/*
 * Cashier event sent once payment result polling has finished, keyed by the cashier session
 * page_id rather than a token.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- 轮询支付结果
 */
public class CashierPayResultTrackBean extends BaseTrackBean {

  /**
   * 收银台会话
   */
  @Expose
  public String page_id;

  /**
   * 是否支付成功
   */
  @Expose
  public boolean is_success;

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
   * Totals describe the whole run, for example success after 2 queries taking 1200 ms gives
   * is_success true, query_count 2 and time_consume 1200.
   */
  public CashierPayResultTrackBean(String page_id, boolean is_success, int query_count, long time_consume) {
    this.page_id = page_id;
    this.is_success = is_success;
    this.query_count = query_count;
    this.time_consume = time_consume;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierPayResult;
  }
}
