/*
 * Contract for user events: login, login-button click, and choosing a delivery address.
 */
package au.com.ralleria.component.track.service;

import au.com.ralleria.component.track.model.user.LoginClickTrackBean;
import au.com.ralleria.component.track.model.user.LoginTrackBean;
import au.com.ralleria.component.track.model.user.SelectReceiverAddressTrackBean;

/**
 * 用户埋点
 */
public interface UserService {

  /**
   * In UserServiceImpl this is not sent as a tracked event; it links the uid instead.
   */
  void login(LoginTrackBean bean);

  void loginClick(LoginClickTrackBean bean);

  void selectReceiverAddress(SelectReceiverAddressTrackBean bean);
}
