/*
 * User service. loginClick and selectReceiverAddress go through BaseTrackService.track as named
 * events. login bypasses track and only passes the uid to the client's login.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.model.user.LoginClickTrackBean;
import au.com.ralleria.component.track.model.user.LoginTrackBean;
import au.com.ralleria.component.track.model.user.SelectReceiverAddressTrackBean;

import au.com.ralleria.component.track.service.UserService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class UserServiceImpl extends BaseTrackService implements UserService {

  public UserServiceImpl(BaseTrackClient client) {
    super(client);
  }

  /**
   * 登录事件没有事件名：以 uid 关联用户
   */
  @Override
  public void login(LoginTrackBean bean) {
    // The method checks client and bean itself because track is not used. A bean whose uid is null
    // still reaches the client.
    if (mClient != null && bean != null) {
      mClient.login(bean.uid);
    }
  }

  @Override
  public void loginClick(LoginClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void selectReceiverAddress(SelectReceiverAddressTrackBean bean) {
    track(bean);
  }
}
