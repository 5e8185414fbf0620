/*
 * Runs the network calls behind the login and registration screens and reports outcomes to the
 * attached LoginView held in mBaseView. login and register each read the Firebase token, request
 * an OAuth token through accessToken, then save the returned user fields to CustomerPrefs and the
 * token store. They then call upLoadDeviceToken, and only that upload's reply tells the view
 * onLoginSuccess or onAccountReady. sendSms and sendSmsReg request a verification code and start
 * the view's countdown on success. The callbacks check mBaseView for null first because the view
 * may detach while a request is in flight, and isRegIng keeps register from overlapping itself.
 */
package com.ralleria.customer.ui.login;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.view.LoginView;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.fbdata.EventTracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallaza.ImpactUtil;
import com.sdata.Analytics;

public class LoginPresenter extends BasePresenter<LoginView> {

  /**
   * Set when a register request starts. It is cleared on error, on reply or on cancel, and while
   * it is true further register calls return without sending anything.
   */
  private boolean isRegIng = false;

  /**
   * Final step of login and registration: uploads the push token, the notification setting and the
   * device id. Only a code-0 reply reports success to the view, so a failure here leaves the user
   * data saved locally but the screen is never told it finished.
   */
  private void upLoadDeviceToken(boolean isLogin, UserInfo userInfo) {
    // Any exception from Firebase is swallowed and the token stays empty, so the upload still goes
    // out with an empty token.
    String token = "";
    try {
      FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
      String tokenA = instanceId.getToken();
      if (!TextUtils.isEmpty(tokenA)) {
        token = tokenA;
      }
    } catch (Exception e) {
    }
    Log.e("TEST", "firebase token: " + token);
    // The null check comes before getRootActivity, which needs an attached view.
    if (mBaseView == null) {
      return;
    }

    NotificationManagerCompat notificationManagerCompat =
        NotificationManagerCompat.from(mBaseView.getRootActivity());
    // Reports whether the user currently has notifications enabled for the app, sent alongside the
    // token.
    boolean isAllow = notificationManagerCompat.areNotificationsEnabled();
    App.getInstance().getNetComponent().getApiService().
        uploadDeviceToken(
            new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
              @Override
              public void onNext(Result result) {
                if (mBaseView == null) {
                  return;
                }

                if (result.getCode() == 0) {
                  // isLogin selects the view callback: true from login gives onLoginSuccess, false
                  // from register gives onAccountReady.
                  if (isLogin) {
                    mBaseView.onLoginSuccess(userInfo);
                  } else {
                    mBaseView.onAccountReady(userInfo);
                  }
                } else {
                  mBaseView.showMessage(result.getMessage());
                }
              }

              @Override
              public void onError(Throwable e) {
                if (mBaseView == null) {
                  return;
                }
                mBaseView.showMessage(e.getMessage());
              }
            }),
            token,
            isAllow,
            App.getInstance().getDeviceInfo().getDeviceId()
        );
  }

  /**
   * Sends sign to disagreeRes; both outcomes are ignored, so the caller gets no feedback either
   * way.
   */
  public void disagreeRes(String sign) {
    App.getInstance().getNetComponent().getApiService().
        disagreeRes(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
          @Override
          public void onNext(Result result) {

          }

          @Override
          public void onError(Throwable e) {

          }
        }), sign);
  }

  public void login(String countryCode, UserInfo userInfo) {
    // Empty countryCode shows a toast built from the view's title and sends no request; this check
    // and the ProSub below use mBaseView without a null check, so the view must be attached when
    // login is called.
    if (TextUtils.isEmpty(countryCode)) {
      ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getTitle(), 0x2);
      return;
    }
    String token = "";
    try {
      FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
      String tokenA = instanceId.getToken();
      if (!TextUtils.isEmpty(tokenA)) {
        token = tokenA;
      }
    } catch (Exception e) {
    }

    // accessToken receives countryCode, password, phone, the literal 0, SMS code and push token;
    // register calls the same endpoint with 1 in that slot.
    App.instance.getNetComponent().getApiService().accessToken(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<OAuthToken>>() {
              @Override
              public void handleError(String errorMsg) {
                if (mBaseView == null) {
                  return;
                }
                mBaseView.showMessage(errorMsg);

              }

              @Override
              public void onQueryReceived(Result<OAuthToken> queryResult) {
                if (mBaseView == null) {
                  return;
                }
                if (queryResult.getCode() == 0) {
                  // The whole OAuthToken goes to the token store, and four user fields are saved
                  // as strings under fixed keys; for example, id 42 is stored as "42" under
                  // "user_id".
                  App.instance.getTokenStore().store(queryResult.getData());
                  CustomerPrefs.putString2(mBaseView.getRootActivity(), "phone_number", queryResult.getData().getUser_info().getPhone_number());
                  CustomerPrefs.putString2(mBaseView.getRootActivity(), "user_id", String.valueOf(queryResult.getData().getUser_info().getId()));
                  CustomerPrefs.putString2(mBaseView.getRootActivity(), "invite_code", queryResult.getData().getUser_info().getInvite_code());
                  CustomerPrefs.putString2(mBaseView.getRootActivity(), "country_code", queryResult.getData().getUser_info().getCountry_code());
                  // The analytics sensor id is set to the same user id string saved above.
                  App.getInstance().getAnalytics().setSensorId(String.valueOf(queryResult.getData().getUser_info().getId()));

                  // Success is not reported here; upLoadDeviceToken tells the view once the device
                  // token upload replies.
                  upLoadDeviceToken(true, queryResult.getData().user_info);
                } else {
                  mBaseView.showMessage(queryResult.getMessage());
                }
              }
            }),
            mBaseView.getRootActivity(), true)
            , countryCode, userInfo.pwd, userInfo.getPhone_number(), 0, userInfo.code, token);
  }

  public void register(String url, UserInfo userInfo) {
    // The token is read before the isRegIng check, so a duplicate call still queries Firebase
    // before returning.
    if (TextUtils.isEmpty(url)) {
      ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getTitle(), 0x2);
      return;
    }

    String token = "";
    try {
      FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
      String tokenA = instanceId.getToken();
      if (!TextUtils.isEmpty(tokenA)) {
        token = tokenA;
      }
    } catch (Exception e) {
    }
    if (isRegIng) {
      return;
    }
    isRegIng = true;
    App.instance.getNetComponent().getApiService()
        .accessToken(
            new ProSub<>(
                new DefaultOnNextListener(
                    new INetCallBack<Result<OAuthToken>>() {
                      @Override
                      public void handleError(String errorMsg) {
                        // The flag is reset before the null check, so a detached view cannot leave
                        // registration blocked.
                        isRegIng = false;
                        if (mBaseView == null) {
                          return;
                        }
                        // Shows a fixed registration-failed string instead of errorMsg, unlike
                        // login.
                        mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.tip_error_reg_fail));
                      }

                      @Override
                      public void onQueryReceived(Result<OAuthToken> queryResult) {
                        isRegIng = false;
                        if (mBaseView == null) {
                          return;
                        }
                        if (queryResult.getCode() == 0) {
                          CustomerPrefs.putString2(mBaseView.getRootActivity(), "phone_number", queryResult.getData().getUser_info().getPhone_number());
                          CustomerPrefs.putString2(mBaseView.getRootActivity(), "user_id", String.valueOf(queryResult.getData().getUser_info().getId()));
                          CustomerPrefs.putString2(mBaseView.getRootActivity(), "invite_code", queryResult.getData().getUser_info().getInvite_code());
                          CustomerPrefs.putString2(mBaseView.getRootActivity(), "country_code", queryResult.getData().getUser_info().getCountry_code());
                          App.instance.getTokenStore().store(queryResult.getData());
                          // Unlike login, register also saves the full user_info object under
                          // "user_info".
                          CustomerPrefs.putObject(App.getInstance().getApplicationContext(),"user_info",queryResult.getData().getUser_info());
                          App.getInstance().getAnalytics().setSensorId(String.valueOf(queryResult.getData().getUser_info().getId()));

                          // Sign-up is tracked with nick name, uid, an empty string and "phone".
                          // reportAccountCreation then fires right after the upload starts,
                          // without waiting for its reply.
                          EventTracker.getInstance().trackSignUp(queryResult.getData().getUser_info().getNick_name(),queryResult.getData().getUser_info().uid
                                  ,"","phone");
                          upLoadDeviceToken(false, queryResult.getData().user_info);
                          ImpactUtil.reportAccountCreation();
                        } else {
                          mBaseView.showMessage(queryResult.getMessage());
                        }
                      }
                    }
                ), new HttpCancelListener() {
              // Without this reset, a cancelled request would leave isRegIng true and every later
              // register call would return early.
              @Override
              public void onCancel() {
                isRegIng = false;
              }
            }, mBaseView.getRootActivity(), true
            )
            , url, userInfo.pwd, userInfo.getPhone_number(), 1, userInfo.code, token);
  }

  /**
   * type is passed back unchanged to startSmsCountdown, so the view can tell which countdown to
   * run. The empty-countryCode toast and the ProSub both need an attached view.
   */
  public void sendSms(int type, String countryCode, String countryId) {
    if (TextUtils.isEmpty(countryCode)) {
      ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getTitle(), 0x2);
      return;
    }
    // Logged before the request, so it counts every attempt that passes the country check, whether
    // or not the SMS is sent.
    Analytics.logEvent(2);

    App.instance.getNetComponent().getApiService().sendSms(
        new ProSub<>(
            new HttpOnNextListener<Result<String>>() {
              @Override
              public void onError(Throwable e) {
                if (mBaseView == null) {
                  return;
                }
                // Any transport error shows the generic server-not-available string rather than
                // the exception text.
                mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.tip_server_not_available));
              }

              @Override
              public void onNext(Result<String> listResult) {
                if (mBaseView == null) {
                  return;
                }
                // Only code 0 starts the countdown; otherwise the server's message is shown and
                // the send button stays usable.
                if (listResult.getCode() == 0) {
                  mBaseView.startSmsCountdown(type);
                } else {
                  mBaseView.showMessage(listResult.getMessage());
                }
              }
            },
            mBaseView.getRootActivity(), true
        ),
        countryCode, countryId);
  }

  /**
   * Same flow as sendSms but calls sendSmsForReg, logs event 1 instead of 2, and passes an extra
   * trailing 1.
   */
  public void sendSmsReg(int type, String countryCode, String countryId) {
    if (TextUtils.isEmpty(countryCode)) {
      ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getTitle(), 0x2);
      return;
    }
    Analytics.logEvent(1);

    App.instance.getNetComponent().getApiService().sendSmsForReg(
        new ProSub<>(
            new HttpOnNextListener<Result<String>>() {
              @Override
              public void onError(Throwable e) {
                if (mBaseView == null) {
                  return;
                }
                mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.tip_server_not_available));
              }

              @Override
              public void onNext(Result<String> listResult) {
                if (mBaseView == null) {
                  return;
                }
                if (listResult.getCode() == 0) {
                  mBaseView.startSmsCountdown(type);
                } else {
                  mBaseView.showMessage(listResult.getMessage());
                }
              }
            },
            mBaseView.getRootActivity(), true
        ),
        countryCode, countryId, 1);
  }

}
