/*
 * Cashier add-card click event: it reuses the token and pmc_code fields set up by
 * CashierCardClickTrackBean and only fixes the event constant.
 */
package au.com.ralleria.component.track.model.cashier;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 收银台 -- 进入新增绑卡界面
 */
public class CashierAddCardClickTrackBean extends CashierCardClickTrackBean {

  public CashierAddCardClickTrackBean(String token, String pmc_code) {
    super(token, pmc_code);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CashierAddCardClick;
  }
}
