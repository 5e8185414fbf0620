/*
 * Singleton that logs account and payment events through FaceBookManager.logEvent, so each is
 * dropped while the Facebook SDK is not initialized. Sign-up uses the SDK's standard registration
 * event and method parameter; order_paid is a custom event with no value.
 */
package com.fbdata;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;

/**
 * 注册与支付结果的 Facebook 事件
 */
public class EventTracker {

  private static final EventTracker INSTANCE = new EventTracker();

  public static EventTracker getInstance() {
    return INSTANCE;
  }

  public void trackSignUp(String nickName, String uid, String email, String method) {
    Bundle params = new Bundle();
    params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
    params.putString("uid", uid);
    params.putString("nick_name", nickName);
    params.putString("email", email);
    FaceBookManager.getInstance().logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, null, params);
  }

  /**
   * The float is widened to double and sent as the event value, with an empty bundle, so no
   * currency or dishes go with it, unlike FaceBookManager.logPurchase.
   */
  public void logPurchase(float amount) {
    FaceBookManager.getInstance().logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, (double) amount, new Bundle());
  }

  /**
   * 订单支付成功
   */
  public void logOrder() {
    FaceBookManager.getInstance().logEvent("order_paid", null, new Bundle());
  }
}
