/*
 * Carries a uid for login. UserServiceImpl.login reads only uid and hands it to
 * BaseTrackClient.login, so getSensorTrackEvent is not used on that path.
 */
package au.com.ralleria.component.track.model.user;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 用户登录（没有事件名，以 uid 关联用户）
 */
public class LoginTrackBean extends BaseTrackBean {

  /**
   * 用户 id
   */
  @Expose
  public String uid;

  public LoginTrackBean(String uid) {
    this.uid = uid;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.Login;
  }
}
