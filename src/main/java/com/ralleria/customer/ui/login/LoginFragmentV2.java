/*
 * Runs a login screen with three modes: SMS code, phone plus password, and email plus password. It
 * also offers Google, Facebook and WeChat sign-in. The loginMode field is set only by the three
 * show*Login methods, and submitLogin and clearInputFocus read it to decide which inputs count.
 * Checked input goes to LoginPresenterV2, while the overridden PasswordView methods show errors,
 * close the activity, sign out providers or start the resend countdown. Provider results arrive
 * through onActivityResult or SDK callbacks and are passed to loginByOtherOauth as a provider name
 * plus a token or code. A push registration subscription is opened in initData and disposed in
 * onDestroy.
 */
package com.ralleria.customer.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.user.LoginClickTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.PasswordView;
import com.ralleria.customer.control.CountryHelper;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.beltenix.cashier.payment.wechat.AuthCallback;
import com.beltenix.cashier.payment.wechat.PayRequest;
import com.beltenix.cashier.payment.wechat.WechatAppIdStore;
import com.beltenix.cashier.payment.wechat.WechatPayManager;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.pair.StringPair;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;

import app.push.PushManager;

public class LoginFragmentV2 extends BaseFragment implements PasswordView {

  /**
   * Request code for the country picker; onActivityResult matches it only together with RESULT_OK.
   */
  private static final int REQUEST_SELECT_COUNNTRY = 60002;

  /**
   * Request code for RegisterActivity started by showVerify; RESULT_OK closes this screen and
   * result code 300 is routed to handleLoginResultIntent.
   */
  private static final int REQUEST_EASI_LOGIN = 60003;
  private static final int REQUEST_CODE_SIGN_IN = 60004;

  /**
   * Values of loginMode; submitLogin and clearInputFocus treat any value other than LOGIN_SMS and
   * LOGIN_PWD as the email mode.
   */
  private static final int LOGIN_SMS = 1;
  private static final int LOGIN_PWD = 2;
  private static final int LOGIN_EMAIL = 3;

  /**
   * Focus underlines: topSelect follows the phone or email field, bottomSelect follows the
   * password or code field.
   */
  @BindView(R.id.titleSelect)
  View topSelect;

  @BindView(R.id.division)
  View bottomSelect;

  /**
   * Error markers beside the upper or lower field; showResult shows one and hides the other.
   */
  @BindView(R.id.out_errorTitle)
  View topError;

  @BindView(R.id.bottom_errorTitle)
  View bottomError;

  @BindView(R.id.error_title)
  TextView loginError;

  @BindView(R.id.countdown_time_view)
  CountdownView codeCountDown;

  @BindView(R.id.email_layout)
  ConstraintLayout emailLayout;
  @BindView(R.id.phone_layout)
  ConstraintLayout phoneLayout;
  @BindView(R.id.sms_code_layout)
  ConstraintLayout smsCodeLayout;
  @BindView(R.id.pwd_layout)
  ConstraintLayout pwdLayout;

  /**
   * Container of the alternative-login links; showSmsLogin hides it and the two password modes
   * show it.
   */
  @BindView(R.id.login_by_other_layout)
  LinearLayout loginByCodeLayout;

  @BindView(R.id.login_by_email_phone)
  TextView loginByEmailOrPhone;

  @BindView(R.id.login_by_account_pwd)
  TextView loginByAccountPwdLayout;

  @BindView(R.id.send_code)
  TextView sendCodeLayout;

  @BindView(R.id.login_phone)
  EditText loginPhone;

  @BindView(R.id.login_email)
  EditText loginEmail;

  @BindView(R.id.login_country_code)
  TextView loginCountry;

  @BindView(R.id.login_sms_code)
  EditText loginCode;

  @BindView(R.id.login_pwd)
  EditText loginPwd;

  @BindView(R.id.login_by_google)
  View loginByGoogle;

  @BindView(R.id.login_by_wechat)
  ImageView loginByWechat;

  @BindView(R.id.login_for_payment)
  TextView loginForPay;

  /**
   * Created in initPresenter; every login path, the SMS send and the push info go through it.
   */
  private LoginPresenterV2 loginPresenter;

  private GoogleSignInClient googleSignInClient;
  /**
   * Stays null until setCountry accepts a country; SMS submission, phone-password submission and
   * sendSmsCode stop with an error while it is null.
   */
  private Country selectedCountry;
  /**
   * Has to receive every onActivityResult call, or the Facebook callback registered in initView
   * never fires.
   */
  private CallbackManager callbackManager;
  private String wechatAppId;
  /**
   * Starts in SMS mode and changes only through showEmailLogin, showPhonePwdLogin and
   * showSmsLogin.
   */
  private int loginMode = LOGIN_SMS;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_login_v2;
  }

  @Override
  protected void initData() {
    // Preselects the country from the shared helper; setCountry still ignores it if the activity
    // is finishing or the label view is not bound.
    if (CountryHelper.getInstance().getSelectedCountry() != null) {
      setCountry(CountryHelper.getInstance().getSelectedCountry());
    }
    subscribePushInfo();
  }

  @Override
  protected BasePresenter initPresenter() {
    loginPresenter = new LoginPresenterV2();
    loginPresenter.attachView(this);
    return loginPresenter;
  }

  @Override
  protected void initView() {
    if (TextUtils.equals("NorthStore", "SouthStore")) {
      loginByGoogle.setVisibility(View.GONE);
      loginByWechat.setVisibility(View.VISIBLE);
    }
    // The payment hint is shown only when the host is LoginActivity and it reports the extra flag.
    if (getLifecycleActivity() instanceof LoginActivity) {
      loginForPay.setVisibility(((LoginActivity) getLifecycleActivity()).hasExtraFlag() ? View.VISIBLE : View.GONE);
    }
    // In each focus listener, gaining focus clears any shown error, and the underline follows
    // focus. Phone and email can share topSelect because the show methods never make both layouts
    // visible.
    loginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) hideErrors();
        topSelect.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
      }
    });
    loginPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) hideErrors();
        bottomSelect.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
      }
    });
    loginEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) hideErrors();
        topSelect.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
      }
    });
    loginCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) hideErrors();
        bottomSelect.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
      }
    });

    // The requested ID token, built with the app's client id, is what handleGoogleResult forwards
    // to the presenter.
    GoogleSignInOptions signInOptions =
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
            getString(R.string.google_client_id)).requestEmail().build();
    googleSignInClient = GoogleSignIn.getClient(getLifecycleActivity(), signInOptions);

    callbackManager = CallbackManager.Factory.create();
    // Each Facebook outcome dismisses the progress dialog that loginByFacebook shows before
    // starting the login.
    LoginManager.getInstance()
        .registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
          @Override public void onSuccess(LoginResult loginResult) {
            dismissDialog();
            loginPresenter.loginByOtherOauth("facebook", loginResult.getAccessToken().getToken());
          }

          @Override public void onCancel() {
            dismissDialog();
          }

          @Override public void onError(FacebookException error) {
            dismissDialog();
            ToastHelper.showToastIfNotEmpty(getLifecycleActivity(),
                getString(R.string.login_get_facebook_account_failed), 5);
          }
        });

    wechatAppId = "";
  }

  /**
   * One TextView holds the message, and lowerPlace picks which marker appears. Focus is cleared
   * first because a focused field would only clear the error again when focus returns to it.
   */
  @Override public void showResult(String msg, boolean lowerPlace) {
    loginError.setText(msg);
    loginError.setVisibility(View.VISIBLE);

    clearInputFocus();
    if (lowerPlace) {
      if (topError.getVisibility() == View.VISIBLE) topError.setVisibility(View.INVISIBLE);
      bottomError.setVisibility(View.VISIBLE);
    } else {
      if (bottomError.getVisibility() == View.VISIBLE) bottomError.setVisibility(View.INVISIBLE);
      topError.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Success closes the whole host activity, not just this fragment.
   */
  @Override public void showSuccess() {
    getLifecycleActivity().finish();
  }

  /**
   * Signs out the Google client; signOutOtherOauth calls it for the "google" type.
   */
  @Override public void showDialog2() {
    googleSignInClient.signOut();
  }

  /**
   * Logs out of Facebook; signOutOtherOauth calls it for the "facebook" type.
   */
  @Override public void showLoading3() {
    LoginManager.getInstance().logOut();
  }

  /**
   * Empty values are not put into the intent, so the sign-up link, which passes two empty strings,
   * opens registration with no OAuth extras.
   */
  @Override public void showVerify(String loginType, String idToken) {
    Intent intent = new Intent(getContext(), RegisterActivity.class);
    if (!TextUtils.isEmpty(loginType)) {
      intent.putExtra(BundleKeys.registerOauthLoginType, loginType);
    }
    if (!TextUtils.isEmpty(idToken)) {
      intent.putExtra(BundleKeys.registerOauthLoginToken, idToken);
    }
    startActivityForResult(intent, REQUEST_EASI_LOGIN);
  }

  @OnClick({
      R.id.login_by_account_pwd, R.id.login_by_email_phone, R.id.login_by_sms,
      R.id.login_submit, R.id.login_country_code, R.id.send_code, R.id.login_forgot_password,
      R.id.login_signup, R.id.login_by_google, R.id.login_by_facebook, R.id.login_by_wechat
  })
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.login_by_account_pwd:
        showPhonePwdLogin();
        break;
      case R.id.login_by_sms:
        showSmsLogin();
        break;
      case R.id.login_by_email_phone:
        // One link toggles between email and phone-password modes; its label is rewritten by
        // showEmailLogin and showPhonePwdLogin to name the other mode.
        if (loginMode == LOGIN_EMAIL) {
          showPhonePwdLogin();
        } else {
          showEmailLogin();
        }
        break;
      case R.id.login_country_code:
        hideErrors();
        // Passes the current country's abbreviation so the picker can start on it; with no country
        // the bundle is empty.
        Bundle bundle = new Bundle();
        if (selectedCountry != null) {
          bundle.putString(BundleKeys.countryDefaultGeoAbbr, selectedCountry.geo_country_abbr);
        }
        SimpleBackNavigator.startSimpleBackForResultFromFragment(
            this, REQUEST_SELECT_COUNNTRY, SimpleBackPage.SELECT_COUNTRY, bundle);
        break;
      case R.id.send_code:
        sendSmsCode();
        break;
      case R.id.login_submit:
        submitLogin();
        break;
      case R.id.login_forgot_password:
        FixPwdActivity.start(getLifecycleActivity());
        break;
      case R.id.login_signup:
        showVerify("", "");
        break;
      case R.id.login_by_google:
        loginByGoogle();
        break;
      case R.id.login_by_facebook:
        loginByFacebook();
        break;
      case R.id.login_by_wechat:
        loginByWechat();
        break;
      default:
        break;
    }
  }

  private void subscribePushInfo() {

    Observable<StringPair> listener = PushManager.getAnyInstance().getChannel().getRegistrationInfo();
    // With no observable nothing is subscribed and pushSubscription stays null, which onDestroy
    // allows for.
    if (listener == null) return;

    pushSubscription = listener.subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(pushInfo -> {
          // Notification permission is read again at every emission and sent with the registration
          // info.
          boolean enabled = NotificationManagerCompat.from(getLifecycleActivity())
              .areNotificationsEnabled();
          loginPresenter.setPushInfo(enabled, pushInfo);
        }, err -> {
        });
  }

  @Override public Activity getRootActivity() {
    return getLifecycleActivity();
  }

  /**
   * Checks run in a fixed order, and the first failure is shown and stops the rest. For example,
   * in SMS mode with a country set, phone "0412" and code "12345" (five characters), the code
   * check fails and the error appears at the lower marker. Inputs are trimmed, so spaces alone
   * count as empty.
   */
  private void submitLogin() {
    CommonTrackAPI.getTrackInstance().getUserService().loginClick(new LoginClickTrackBean());
    String phone = loginPhone.getText().toString().trim();
    String code = loginCode.getText().toString().trim();
    String pwd = loginPwd.getText().toString().trim();
    String email = loginEmail.getText().toString().trim();
    clearInputFocus();
    if (loginMode == LOGIN_SMS) {
      if (selectedCountry == null) {
        showResult(getString(R.string.select_country_error), false);
      } else if (phone.length() < 1) {
        showResult(getString(R.string.login_error_no_phone), false);
      } else if (code.length() < 6) {
        showResult(getString(R.string.login_error_invalid_code), true);
      } else {
        hideErrors();
        loginPresenter.loginByCode(selectedCountry.getCode(), phone, code);
      }
    } else if (loginMode == LOGIN_PWD) {
      if (selectedCountry == null) {
        showResult(getString(R.string.select_country_error), false);
      } else if (phone.length() < 1) {
        showResult(getString(R.string.login_error_no_phone), false);
      } else if (pwd.length() < 2) {
        // Passwords shorter than two characters after trimming are rejected before reaching the
        // presenter.
        showResult(getString(R.string.login_error_pwd_empty), true);
      } else {
        hideErrors();
        loginPresenter.loginByPhonePwd(selectedCountry.getCode(), phone, pwd);
      }
    } else {
      // The only email check is that the text contains "@"; country and phone are not looked at in
      // this mode.
      if (!email.contains("@")) {
        showResult(getString(R.string.login_error_invalid_email), false);
      } else if (pwd.length() < 2) {
        showResult(getString(R.string.login_error_pwd_empty), true);
      } else {
        hideErrors();
        loginPresenter.loginByEmailPwd(email, pwd);
      }
    }
  }

  /**
   * Clears only the current mode's fields. The show methods call it before changing loginMode, so
   * the fields of the mode being left lose focus.
   */
  private void clearInputFocus() {
    if (loginMode == LOGIN_SMS) {
      loginPhone.clearFocus();
      loginCode.clearFocus();
    } else if (loginMode == LOGIN_PWD) {
      loginPhone.clearFocus();
      loginPwd.clearFocus();
    } else {
      loginEmail.clearFocus();
      loginPwd.clearFocus();
    }
  }

  /**
   * The markers become INVISIBLE and keep their space, while the message becomes GONE and takes no
   * space.
   */
  private void hideErrors() {
    topError.setVisibility(View.INVISIBLE);
    bottomError.setVisibility(View.INVISIBLE);
    loginError.setVisibility(View.GONE);
  }

  /**
   * Clears the code field and swaps the send link for a 60-second countdown (60 × 1000 ms); when
   * it ends, the send link comes back.
   */
  @Override public void hideLoading() {
    loginCode.setText("");
    sendCodeLayout.setVisibility(View.GONE);
    codeCountDown.setVisibility(View.VISIBLE);
    codeCountDown.start(60 * 1000L);
    codeCountDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
      @Override public void onEnd(CountdownView cv) {
        codeCountDown.setVisibility(View.GONE);
        sendCodeLayout.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Dismisses the dialog shown by loginByGoogle. getResult throws ApiException on failure, and a
   * user cancel closes silently while any other status shows a toast.
   */
  private void handleGoogleResult(@NonNull Task<GoogleSignInAccount> completedTask) {
    dismissDialog();
    try {
      GoogleSignInAccount account = completedTask.getResult(ApiException.class);
      String idToken = account.getIdToken();
      loginPresenter.loginByOtherOauth("google", idToken);
    } catch (ApiException e) {
      if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
        ToastHelper.showToastIfNotEmpty(getLifecycleActivity(),
            getString(R.string.login_get_google_account_failed), 5);
      }
    }
  }

  /**
   * Does nothing if the activity is gone or finishing, the country is null or the label is not
   * bound. Otherwise it stores the country and shows the abbreviation with the dialling code, for
   * example abbreviation "AU" with code 61 gives "AU(+61)".
   */
  private void setCountry(Country country) {
    if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
      return;
    }
    if (country == null) return;
    if (loginCountry == null) return;
    selectedCountry = country;
    String countryNameCode = selectedCountry.getAbbr()
        + "("
        + "+"
        + selectedCountry.code
        + ")";
    loginCountry.setText(countryNameCode);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passed on for every request code so the Facebook SDK can pick out its own result.
    callbackManager.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SELECT_COUNNTRY && resultCode == Activity.RESULT_OK) {
      // The picker returns the country under the key "COUNTRY"; a null value leaves the current
      // selection.
      Country country = (Country) data.getSerializableExtra("COUNTRY");
      if (country != null) {
        setCountry(country);
      }
    } else if (requestCode == REQUEST_EASI_LOGIN) {
      if (resultCode == Activity.RESULT_OK) {
        showSuccess();
      } else if (resultCode == 300) {
        handleLoginResultIntent(data);
      }
    } else if (requestCode == REQUEST_CODE_SIGN_IN) {
      // The Google result is read for any result code; a failed or cancelled sign-in comes back as
      // an ApiException in handleGoogleResult.
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      handleGoogleResult(task);
    }
  }

  private void loginByGoogle() {
    showDialog();
    Intent signInIntent = googleSignInClient.getSignInIntent();
    startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
  }

  private void loginByFacebook() {
    // A current, unexpired Facebook token is sent straight to the presenter, with no dialog and no
    // SDK login.
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
    if (isLoggedIn) {
      loginPresenter.loginByOtherOauth("facebook", accessToken.getToken());
      return;
    }
    showDialog();
    // Requests profile and email read permissions; the outcome reaches the callback registered in
    // initView through callbackManager.
    LoginManager.getInstance()
        .logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
  }

  private void loginByWechat() {
    // With no app id, a toast is shown and no auth request is sent.
    if (TextUtils.isEmpty(wechatAppId)) {
      ToastHelper.showToastIfNotEmpty(getLifecycleActivity(),
          getString(R.string.login_get_wechat_account_failed), 5);
      return;
    }
    // The app id is stored before the request is built and sent.
    WechatAppIdStore.setAppId(wechatAppId, getRootActivity());
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "shop_wechat_sign";
    PayRequest.Builder builder = new PayRequest.Builder();
    builder.authCallback(new AuthCallback() {
      // The returned auth code, not a token, is sent as the "wechat" credential.
      @Override public void onAuthCodeReceived(String code) {
        loginPresenter.loginByOtherOauth("wechat", code);
      }

      @Override public void onCancel() {
      }

      @Override public void onAuthError(int errCode, String message) {
        // A user cancel reported as an error is ignored; other errors show the SDK's message.
        if(errCode != BaseResp.ErrCode.ERR_USER_CANCEL){
          ToastHelper.showToastIfNotEmpty(getContext(), message, 5);
        }
      }
    });
    builder.authReq(req);
    WechatPayManager.getInstance(getRootActivity()).sendAuth(builder.build());
  }

  /**
   * A missing code (default -1) returns before any sign-out. Once a code is present, the provider
   * is signed out even when the message is empty, and only then does an empty message stop the
   * rest.
   */
  private void handleLoginResultIntent(Intent data) {
    if (data == null) return;
    int loginFailCode = data.getIntExtra(BundleKeys.registerCode, -1);
    String loginFailMsg = data.getStringExtra(BundleKeys.registerMessage);

    if (loginFailCode == -1) return;

    signOutOtherOauth(data.getStringExtra(BundleKeys.registerOauthLoginType));

    if (TextUtils.isEmpty(loginFailMsg)) return;

    // Code 401 shows a toast and 402 shows a dialog whose two buttons only dismiss it; other codes
    // show nothing.
    if (loginFailCode == 401) {
      ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), loginFailMsg, 5);
    } else if (loginFailCode == 402) {
      CommonDialog.Builder builder =
          new CommonDialog.Builder(getLifecycleActivity(), 0);
      builder.setTitle(loginFailMsg);
      builder.setPositiveListener(new CommonDialogCallback() {
        @Override public void onDialogEvent(CommonDialog dialog) {
          dialog.dismiss();
        }
      });
      builder.setNegativeListener(new CommonDialogCallback() {
        @Override public void onDialogEvent(CommonDialog dialog) {
          dialog.dismiss();
        }
      });
      // Shows the dialog only while the activity is still alive.
      if (!getLifecycleActivity().isFinishing()) {
        builder.create().show();
      }
    } else if (loginFailCode == 403) {
      // Login needed for payment: prefill phone and country, then switch to SMS login
      loginForPay.setText(getString(R.string.login_for_payment_tips));
      loginForPay.setVisibility(View.VISIBLE);
      String phone = data.getStringExtra(BundleKeys.registerPhone);
      if (!TextUtils.isEmpty(phone)) loginPhone.setText(phone);
      Country country = (Country) data.getSerializableExtra(BundleKeys.registerCountry);
      // A null or missing country leaves the current selection, since setCountry ignores null.
      setCountry(country);
      showSmsLogin();
    }
  }

  /**
   * Only "google" and "facebook" trigger a sign-out; empty or other types do nothing.
   */
  private void signOutOtherOauth(String authType) {
    if(TextUtils.isEmpty(authType)) return;
    if (authType.equals("google")) {
      showDialog2();
    } else if (authType.equals("facebook")) {
      showLoading3();
    }
  }

  /**
   * Phone layout hidden, email and password shown, and the toggle link relabelled to return to
   * phone login.
   */
  private void showEmailLogin() {
    clearInputFocus();
    hideErrors();
    phoneLayout.setVisibility(View.GONE);
    emailLayout.setVisibility(View.VISIBLE);
    loginMode = LOGIN_EMAIL;
    smsCodeLayout.setVisibility(View.GONE);
    pwdLayout.setVisibility(View.VISIBLE);
    loginError.setVisibility(View.GONE);
    loginByCodeLayout.setVisibility(View.VISIBLE);
    loginByEmailOrPhone.setText(getString(R.string.login_by_phone));
    loginByAccountPwdLayout.setVisibility(View.GONE);
  }

  /**
   * Phone and password shown, code hidden, and the toggle link relabelled to offer email login.
   */
  private void showPhonePwdLogin() {
    clearInputFocus();
    hideErrors();
    phoneLayout.setVisibility(View.VISIBLE);
    emailLayout.setVisibility(View.GONE);
    loginMode = LOGIN_PWD;
    smsCodeLayout.setVisibility(View.GONE);
    pwdLayout.setVisibility(View.VISIBLE);
    loginError.setVisibility(View.GONE);
    loginByCodeLayout.setVisibility(View.VISIBLE);
    loginByEmailOrPhone.setText(getString(R.string.login_by_email));
    loginByAccountPwdLayout.setVisibility(View.GONE);
  }

  /**
   * Phone and code shown, the alternative-links container hidden, and the account-password link
   * shown as the way out of SMS mode.
   */
  private void showSmsLogin() {
    clearInputFocus();
    hideErrors();
    phoneLayout.setVisibility(View.VISIBLE);
    smsCodeLayout.setVisibility(View.VISIBLE);
    emailLayout.setVisibility(View.GONE);
    pwdLayout.setVisibility(View.GONE);
    loginError.setVisibility(View.GONE);
    loginByCodeLayout.setVisibility(View.GONE);
    loginMode = LOGIN_SMS;
    loginByAccountPwdLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Uses the same country and phone checks as SMS submission but does not check the code; on
   * success the countdown starts only if hideLoading is called.
   */
  private void sendSmsCode() {
    String phone = loginPhone.getText().toString().trim();
    String code = loginCode.getText().toString().trim();
    if (selectedCountry == null) {
      showResult(getString(R.string.select_country_error), false);
    } else if (phone.length() < 1) {
      showResult(getString(R.string.login_error_no_phone), false);
    } else {
      hideErrors();
      loginPresenter.sendCode(selectedCountry.getCode(), phone);
    }
  }

  /**
   * Set by subscribePushInfo and may stay null; disposed once in onDestroy.
   */
  Disposable pushSubscription;

  @Override public void onDestroy() {
    super.onDestroy();
    // The isDisposed check skips a subscription that has already finished or been disposed.
    if (pushSubscription != null && !pushSubscription.isDisposed()) {
      pushSubscription.dispose();
    }
  }
}
