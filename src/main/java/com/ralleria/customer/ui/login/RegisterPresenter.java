/*
 * Drives phone registration through server calls in a fixed order. sendCode asks for an SMS code
 * and records the phone and country once the server accepts them. registerVerify checks the code
 * and either logs in directly or returns a verified_user_info_token, and completeRegister, called
 * directly or through saveEmailAndName, sends that token with an optional email, nickname and
 * password. Each step reads fields that an earlier step filled, so calling out of order sends
 * empty or null values. disagreeRes clears the verify state and reports the phone number to the
 * server.
 */
package com.ralleria.customer.ui.login;

import android.text.TextUtils;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.AuthView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.CustomerRegister;
import com.ralleria.customer.sdk.model.user.RegisterVerify;
import com.ralleria.customer.sdk.model.user.SmsBody;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import app.pair.StringPair;

public class RegisterPresenter extends BasePresenter<AuthView> {

  /**
   * Set only after a successful sendCode, so verify and disagreeRes use the last number the server
   * accepted, not what is currently typed.
   */
  private String registerCountryCode;
  private String registerPhone;
  private String registerEmail;
  private String registerName;
  /**
   * Stores the SMS code after a successful verify, and is set to an empty string on any failure or
   * network error.
   */
  private String registerCode;
  /**
   * Set through setThird_party_info_token. When present, it is forwarded on verify and changes the
   * SMS request's valid_user flag.
   */
  private String third_party_info_token;
  /**
   * Issued by registerVerify when the server does not log in directly, cleared by sendCode and
   * disagreeRes, and sent by completeRegister.
   */
  private String verified_user_info_token;

  /**
   * Reported by verify. When true, saveEmailAndName skips the password step.
   */
  private boolean has_password = false;
  private boolean isAllowPush = false;
  /**
   * The key is the push service type and the value is the device token, and both verify and
   * register send them.
   */
  private StringPair pushToken;

  /**
   * Sends the code along with the phone and country from the last successful sendCode. It also
   * adds the push token, third-party token and advertising id when each is available.
   */
  public void registerVerify(String sms_code) {
    Map<String, String> params = new HashMap<>();
    if (null != pushToken) {
      params.put("device_token", pushToken.getValue());
      params.put("android_device_service_type", pushToken.getKey());
    }
    if (!TextUtils.isEmpty(third_party_info_token)) {
      params.put("third_party_info_token", third_party_info_token);
    }
    //IDFA_ADID
    String etsAdid = App.getInstance().getImpactManager().getAdvertisingId();
    // The advertising id is left out instead of being sent empty when it is unavailable.
    if (!TextUtils.isEmpty(etsAdid)) {
      params.put("idfa_adid", etsAdid);
    }
    params.put("country_code", registerCountryCode);
    params.put("mobile_number", registerPhone);
    params.put("sms_code", sms_code);
    App.getInstance().getSessionContext().getApiService().registerVerify(new ProSub<>(new HttpOnNextListener<Result<RegisterVerify>>() {
      @Override
      public void onNext(Result<RegisterVerify> result) {
        // The view may be detached before the response arrives, so each callback returns early
        // when it is null.
        if (null == mBaseView) {
          return;
        }
        if (result.getCode() == 0) {
          registerCode = sms_code;
          RegisterVerify verify = result.getData();
          // When the server has already logged the user in, the token is saved and no registration
          // step follows.
          if (verify.login) {
            mBaseView.saveToken(verify.login_token_info, result.getMessage());
            return;
          } else {
            // Otherwise the token is kept for completeRegister, and the server's email and
            // nickname are shown so they can be confirmed.
            verified_user_info_token = verify.not_login_info.verified_user_info_token;
            mBaseView.showTokenResult(verify.not_login_info.email, verify.not_login_info.nick_name);
            has_password = verify.not_login_info.has_password;
            // has_user chooses the view path: showSuccess for an existing account, clearToken for
            // a new one.
            if (verify.not_login_info.has_user) {
              mBaseView.showSuccess();
            } else {
              mBaseView.clearToken();
            }
          }
        } else if (result.getCode() == 401 || result.getCode() == 402 || result.getCode() == 403) {
          mBaseView.showStatus(result.getCode(), result.getMessage());
        } else if(result.getCode() == 404) {
          mBaseView.showMessage(result.getMessage());
        }else {
          // Any code other than 0 or 401 to 404 forgets the stored code.
          registerCode = "";
          mBaseView.showToast(result.getMessage());
        }
      }

      @Override
      public void onError(Throwable e) {
        if (null == mBaseView) {
          return;
        }
        registerCode = "";
        mBaseView.showToast(
            mBaseView.getRootActivity().getString(R.string.str_net_error_once_more));
      }
    }, mBaseView.getRootActivity(), true), params, isAllowPush);
  }

  /**
   * Checks the country before the phone and returns before any request, so an empty country is
   * reported even when the phone is also empty. append true skips switching the view to step 2.
   */
  public void sendCode(String mobile, String countryCode, boolean append) {
    if (null == mBaseView) {
      return;
    }
    if (TextUtils.isEmpty(countryCode)) {
      mBaseView.showToast(mBaseView.getRootActivity().getString(R.string.please_select_country));
      return;
    }
    if (TextUtils.isEmpty(mobile)) {
      mBaseView.showToast(mBaseView.getRootActivity().getString(R.string.enter_phone_number));
      return;
    }
    // The tracking event is sent before the request, so it is recorded even if the request fails.
    GetCodeTrackBean bean = new GetCodeTrackBean("sign");
    CommonTrackAPI.getTrackInstance().getConfigService().getCode(bean);
    SmsBody smsBody = new SmsBody(1, countryCode, mobile);
    // Only an existing user is required when there is no third-party login token
    smsBody.valid_user = TextUtils.isEmpty(third_party_info_token) ? 1 : 0;
    App.getInstance().getSessionContext().getApiService().getSmsCode(new ProSub<>(new HttpOnNextListener<Result<String>>() {

      @Override
      public void onNext(Result<String> result) {
        if (null == mBaseView) {
          return;
        }
        if (result.getCode() == 0) {
          // Phone and country are stored only on success, so a failed resend keeps the number that
          // was accepted earlier.
          registerPhone = mobile;
          registerCountryCode = countryCode;
          if (!append) {
            mBaseView.setVisible(2, true);
          }
          mBaseView.showLoading4();
          // A new code makes any token from an earlier verify invalid.
          verified_user_info_token = "";
        } else if (result.getCode() == 401 || result.getCode() == 402 || result.getCode() == 403) {
          mBaseView.showStatus(result.getCode(), result.getMessage());
        } else if(result.getCode() == 404) {
          mBaseView.showMessage(result.getMessage());
        }else {
          mBaseView.showToast(result.getMessage());
        }
      }

      @Override
      public void onError(Throwable e) {
        if (null == mBaseView) {
          return;
        }
        mBaseView.showToast(
            mBaseView.getRootActivity().getString(R.string.str_net_error_once_more));
      }
    }, mBaseView.getRootActivity(), true), smsBody);
  }

  /**
   * An empty email is allowed and stored as an empty string. A non-empty one must contain '@',
   * otherwise the error is shown and nothing moves on. For example, "a@b" passes and "ab" stops
   * here.
   */
  public void saveEmailAndName(String email, String name) {
    if (TextUtils.isEmpty(email)) {
      registerEmail = "";
    } else {
      if (!email.contains("@")) {
        mBaseView.showError(mBaseView.getRootActivity().getString(R.string.please_correct_email));
        return;
      } else {
        registerEmail = email;
      }
    }
    if (TextUtils.isEmpty(name)) {
      registerName = "";
    }
    registerName = name;
    // If verify reported an existing password, registration completes at once without one (b
    // false). Otherwise the view moves to step 4 to collect a password.
    if (has_password) {
      completeRegister("", "", false);
    } else {
      mBaseView.setVisible(4, true);
    }
  }

  /**
   * b says whether a password is being set, and only then must both entries be non-empty and
   * equal. For example, "abc" and "abd" stop with the warning, while with b false both arguments
   * are ignored.
   */
  public void completeRegister(String pwd, String confirmPwd, boolean b) {
    if (b && (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd) || !pwd.equals(confirmPwd))) {
      mBaseView.showWarning(mBaseView.getRootActivity().getString(R.string.two_passwords));
      mBaseView.showToast(mBaseView.getRootActivity().getString(R.string.two_passwords));
      return;
    }
    Map<String, String> params = new HashMap<>();
    if (null != pushToken) {
      params.put("device_token", pushToken.getValue());
      params.put("android_device_service_type", pushToken.getKey());
    }
    String etsAdid = App.getInstance().getImpactManager().getAdvertisingId();
    if (!TextUtils.isEmpty(etsAdid)) {
      params.put("idfa_adid", etsAdid);
    }
    // The token is always sent, even when empty or null, unlike email and name, which are left out
    // when empty.
    params.put("verified_user_info_token", verified_user_info_token);
    if (!TextUtils.isEmpty(registerEmail)) {
      params.put("email", registerEmail);
    }
    if (!TextUtils.isEmpty(registerName)) {
      params.put("nick_name", registerName);
    }
    if (b) {
      params.put("password", pwd);
    }
    App.getInstance().getSessionContext().getApiService().register(new ProSub<>(new HttpOnNextListener<Result<CustomerRegister>>() {

      @Override
      public void onNext(Result<CustomerRegister> result) {
        if (null == mBaseView) {
          return;
        }
        if (result.getCode() == 0) {
          // The server's message is shown before the login token is saved.
          if (!TextUtils.isEmpty(result.getData().message)) {
            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(),
                result.getData().message, 5);
          }
          mBaseView.saveToken(result.getData().login_token_info, result.getMessage());
        } else if (result.getCode() == 404) {
          mBaseView.showMessage(result.getMessage());
        } else {
          // Unlike sendCode and verify, every non-zero code here except 404, including 401 to 403,
          // goes to showItem.
          mBaseView.showItem(result.getCode(), result.getMessage());
        }
      }

      @Override
      public void onError(Throwable e) {
        if (null == mBaseView) {
          return;
        }
        mBaseView.showToast(
            mBaseView.getRootActivity().getString(R.string.str_net_error_once_more));
      }
    }, mBaseView.getRootActivity(), true), params, isAllowPush);
  }

  /**
   * Clears the verify token, blanks the shown email and name, and resets has_password. It then
   * sends the last accepted phone number to the server and ignores both the response and any
   * error.
   */
  public void disagreeRes() {
    verified_user_info_token = "";
    mBaseView.showTokenResult("", "");
    has_password = false;
    App.getInstance().getSessionContext().getApiService().disagreeRes(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
      @Override
      public void onNext(Result result) {
      }

      @Override
      public void onError(Throwable e) {
      }
    }), registerPhone);
  }

  /**
   * Must be set before sendCode and registerVerify run, because both read it.
   */
  public void setThird_party_info_token(String third_party_info_token) {
    this.third_party_info_token = third_party_info_token;
  }

  /**
   * Read by both registerVerify and completeRegister, so set it before either runs.
   */
  public void setPushInfo(boolean allowPush, StringPair pushToken) {
    this.isAllowPush = allowPush;
    this.pushToken = pushToken;
  }
}
