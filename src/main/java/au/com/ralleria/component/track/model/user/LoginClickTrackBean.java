/*
 * Login-button click event with no properties of its own. It only supplies the LoginButtonClick
 * event name that BaseTrackService.track sends.
 */
package au.com.ralleria.component.track.model.user;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 点击登录按钮
 */
public class LoginClickTrackBean extends BaseTrackBean {

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.LoginButtonClick;
  }
}
