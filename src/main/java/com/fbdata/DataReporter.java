/*
 * Singleton that packs login type, uid, nickname and email into a Bundle and logs it as the custom
 * "login" event through FaceBookManager.logEvent, with no value. The event is dropped while the
 * Facebook SDK is not initialized, and null strings go in as null entries.
 */
package com.fbdata;

import android.os.Bundle;

/**
 * 登录的 Facebook 事件
 */
public class DataReporter {

  private static final DataReporter INSTANCE = new DataReporter();

  public static DataReporter getInstance() {
    return INSTANCE;
  }

  public void reportLogin(String nickName, String uid, String email, String loginType) {
    Bundle params = new Bundle();
    params.putString("login_type", loginType);
    params.putString("uid", uid);
    params.putString("nick_name", nickName);
    params.putString("email", email);
    FaceBookManager.getInstance().logEvent("login", null, params);
  }
}
