package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 收银台 -- 进入新增绑卡界面
 */
public class CashierAddCardClickTrackBean extends BaseTrackBean {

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

  public CashierAddCardClickTrackBean(String token, String pmc_code) {
    this.token = token;
    this.pmc_code = pmc_code;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierAddCardClick;
  }
}
