/*
 * Builds request parameter maps for phone-code, email-password, phone-password and third-party
 * logins, then sends each through a shared login call to the user API. Before sending, that call
 * adds the advertising id and any push token, and it passes the push permission flag. The response
 * is routed to the view by login type. When login succeeds, the user's details are saved to
 * preferences and the token store, the user id goes to Crashlytics and tracking, and a switch
 * event is posted on RxBus. setPushInfo must be called before a login for the push data to be
 * included. The presenter also requests SMS codes.
 */
package com.ralleria.customer.ui.login;

import android.text.TextUtils;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;
import au.com.ralleria.component.track.model.user.LoginTrackBean;

import app.pair.StringPair;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.PasswordView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.SmsBody;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * mBaseView comes from BasePresenter and can be null by the time a response arrives, so each
 * callback checks it first.
 */
class LoginPresenterV2 extends BasePresenter<PasswordView> {

  /**
   * Until setPushInfo runs, logins are sent with push not allowed and with no device token fields.
   */
  private boolean isAllowPush = false;
  private StringPair pushToken;

  /**
   * The caller's map is modified in place. type chooses the UI handling of the response and must
   * be non-null, because it is later dereferenced.
   */
  private void login(Map<String, String> map, final String type) {
    String idfa = App.getInstance().getImpactManager().getAdId();
    // The ad id is sent only when it is non-empty.
    if (!TextUtils.isEmpty(idfa)) {
      map.put("idfa_adid", idfa);
    }
    // The pair's value is sent as the token and its key as the service type.
    if (pushToken != null) {
      map.put("device_token", pushToken.getValue());
      map.put("android_device_service_type", pushToken.getKey());
    }
    App.getInstance()
        .getSessionContext()
        .getUserApi()
        .login(
            new ProSub<>(
                new HttpOnNextListener<Result<OAuthToken>>() {
                  @Override
                  public void onError(Throwable throwable) {
                    if (mBaseView == null) {
                      return;
                    }
                    mBaseView.showResult(throwable.getMessage(), true);
                  }

                  @Override
                  public void onNext(Result<OAuthToken> result) {
                    if (mBaseView == null) {
                      return;
                    }
                    // For facebook and google logins these view calls run before the result code
                    // is checked, so they happen on both success and failure.
                    if (("facebook").equals(type)) {
                      mBaseView.showLoading3();
                    }
                    if (("google").equals(type)) {
                      mBaseView.showDialog2();
                    }
                    // A login flag of false with code 0 does not sign the user in; showVerify
                    // receives the type and third_party_info_token instead.
                    if (result.getCode() == 0) {
                      if (result.getData().login) {
                        loginSuccess(result.getData());
                      } else {
                        mBaseView.showVerify(type, result.getData().third_party_info_token);
                      }
                    } else {
                      // Social login failures are shown as a toast. For other failures the flag is
                      // false only for code 421: a mobile login returning 421 calls
                      // showResult(msg, false), and one returning 500 calls showResult(msg, true).
                      if (type.equals("facebook") || type.equals("google")) {
                        ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                      } else {
                        mBaseView.showResult(result.getMessage(), result.getCode() != 421);
                      }
                    }
                  }
                },
                mBaseView.getRootActivity(),
                true),
            map,
            isAllowPush);
  }

  /**
   * Reached only from onNext after the null check, so mBaseView is non-null here. The user id is
   * stored as a string preference and is also reused as the sensor id and the Crashlytics id.
   */
  private void loginSuccess(OAuthToken result) {
    CustomerPrefs.putString2(
        mBaseView.getRootActivity(), "phone_number", result.getUser_info().getPhone_number());
    CustomerPrefs.putString2(
        mBaseView.getRootActivity(), "user_id", String.valueOf(result.getUser_info().getId()));
    CustomerPrefs.putString2(
        mBaseView.getRootActivity(), "invite_code", result.getUser_info().getInvite_code());
    CustomerPrefs.putString2(
        mBaseView.getRootActivity(), "country_code", result.getUser_info().getCountry_code());
    // The token is stored before the RxBus event and showSuccess, so listeners of the switch event
    // see the new session.
    App.instance.getOAuthContext().store(result);
    CustomerPrefs.putObject(
        App.getInstance().getApplicationContext(), "user_info", result.getUser_info());
    App.getInstance().getLocalContext().setSensorId(String.valueOf(result.getUser_info().getId()));
    FirebaseCrashlytics.getInstance().setUserId("" + result.user_info.getId());
    CommonTrackAPI.getTrackInstance().getUserService().login(new LoginTrackBean(result.user_info.uid));
    RxBus.getInstance().post(new RxBus.SwitchEvent(true));
    mBaseView.showSuccess();
  }

  /**
   * Sends a phone number with its SMS code; the type "mobile" gets the non-social error path.
   */
  public void loginByCode(String code, String phoneNumber, String smsCode) {
    Map<String, String> map = new HashMap<>();
    map.put("account_type", "mobile");
    map.put("country_code", code);
    map.put("mobile_number", phoneNumber);
    map.put("sms_code", smsCode);
    login(map, "mobile");
  }

  public void loginByEmailPwd(String email, String password) {
    Map<String, String> map = new HashMap<>();
    map.put("account_type", "email");
    map.put("email", email);
    map.put("password", password);
    login(map, "email");
  }

  /**
   * The account type is "password" and not "mobile", so this route shares the phone fields but is
   * told apart on the server by that value.
   */
  public void loginByPhonePwd(String code, String phonenumber, String password) {
    Map<String, String> map = new HashMap<>();
    map.put("account_type", "password");
    map.put("country_code", code);
    map.put("mobile_number", phonenumber);
    map.put("password", password);
    login(map, "password");
  }

  /**
   * authType is used both as account_type and as the type; only "facebook" and "google" get the
   * social handling in login.
   */
  public void loginByOtherOauth(String authType, String accessToken) {
    Map<String, String> map = new HashMap<>();
    map.put("account_type", authType);
    map.put("third_party_token", accessToken);
    login(map, authType);
  }

  /**
   * The tracking event is recorded before the request and whatever the outcome.
   */
  public void sendCode(String code, String mobile) {
    CommonTrackAPI.getTrackInstance().getConfigService().getCode(new GetCodeTrackBean("login"));
    App.getInstance()
        .getSessionContext()
        .getUserApi()
        .getSmsCode(
            new ProSub<>(
                new HttpOnNextListener<Result<String>>() {
                  @Override
                  public void onError(Throwable throwable) {
                    if (mBaseView == null) {
                      return;
                    }
                    // Network errors show a fixed localized message rather than the throwable's
                    // text.
                    mBaseView.showResult(
                        mBaseView.getRootActivity().getString(R.string.send_page_verification_code_error),
                        true);
                  }

                  @Override
                  public void onNext(Result<String> result) {
                    if (mBaseView == null) {
                      return;
                    }
                    // On success only the loading indicator is hidden; a non-zero code shows the
                    // server message with the flag false.
                    if (result.getCode() == 0) {
                      mBaseView.hideLoading();
                    } else {
                      mBaseView.showResult(result.getMessage(), false);
                    }
                  }
                },
                mBaseView.getRootActivity(),
                true),
            new SmsBody(2, code, mobile));
  }

  /**
   * Stored for later login calls only; passing a null pushToken makes logins omit both device
   * fields.
   */
  public void setPushInfo(boolean isAllowPush, StringPair pushToken) {
    this.isAllowPush = isAllowPush;
    this.pushToken = pushToken;
  }
}
