/*
 * Cashier verify-card click event: it reuses token and pmc_code from CashierCardClickTrackBean and
 * only fixes the event constant.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 收银台 -- 点击验证绑卡
 */
public class CashierVerifyCardClickTrackBean extends CashierCardClickTrackBean {

  public CashierVerifyCardClickTrackBean(String token, String pmc_code) {
    super(token, pmc_code);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierVerifyCardClick;
  }
}
