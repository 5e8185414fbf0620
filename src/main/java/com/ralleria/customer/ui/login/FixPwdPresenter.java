/*
 * Runs a two-step password reset for an ActionView. sendCode requests an SMS for a phone and
 * country and, only on success, stores both. setFixPwdCode stores the code the user entered, and
 * fixPwd sends all three with the new password. So fixPwd relies on a prior successful sendCode
 * and a setFixPwdCode call, or it sends whatever those fields hold. Every entry point and callback
 * first checks mBaseView, so nothing is shown once the view is gone. Outcomes go back through
 * showWarning, showToast, showEmpty, showItem, setChecked and showRetry.
 */
package com.ralleria.customer.ui.login;

import android.text.TextUtils;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.ActionView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.SmsBody;
import com.ralleria.customer.ui.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class FixPwdPresenter extends BasePresenter<ActionView> {

    /**
     * Set only through setFixPwdCode and read by fixPwd.
     */
    private String fixPwdCode;

    /**
     * Set only when sendCode gets a code of 0, so the reset uses the region that actually received
     * the SMS.
     */
    private String registerCountryCode;

    private String registerPhone;

    public void fixPwd(String password, String confirmPwd) {
        if (mBaseView == null) {
            return;
        }
        // Both entries must be non-empty and equal; for example "abc123" and "abc124" fail, and
        // the same message is shown both as a warning and as a toast.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPwd) || !password.equals(confirmPwd)) {
            mBaseView.showWarning(mBaseView.getRootActivity().getString(R.string.login_register_pwd_error));
            mBaseView.showToast(mBaseView.getRootActivity().getString(R.string.login_register_pwd_error));
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("number", registerPhone);
        params.put("code", fixPwdCode);
        params.put("password", password);
        App.getInstance().getSessionContext().initHelpers()
                .fixOrForgetPwd(new ProSub(new HttpOnNextListener<Result<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.showWarning(e.getMessage());
                    }

                    @Override
                    public void onNext(Result<String> result) {
                        if (mBaseView == null) {
                            return;
                        }
                        // Code 0 is reported as showEmpty; any other code is passed with its
                        // message to showItem.
                        if (result.getCode() == 0) {
                            mBaseView.showEmpty();
                        } else {
                            mBaseView.showItem(result.getCode(), result.getMessage());
                        }
                    }
                }, mBaseView.getRootActivity(), true), registerCountryCode, params);
    }

    /**
     * force set to true skips the setChecked step on success, while the stored phone and country
     * and the showRetry call happen either way.
     */
    public void sendCode(String phone, String countryCode, boolean force) {
        if (mBaseView == null) {
            return;
        }
        // Only the region is checked here; an empty phone is passed on to the server.
        if (TextUtils.isEmpty(countryCode)) {
            mBaseView.showWarning(mBaseView.getRootActivity().getString(R.string.login_error_empty_region));
            return;
        }
        CommonTrackAPI.getTrackInstance().getConfigService().getCode(new GetCodeTrackBean("pwd"));
        SmsBody smsBody = new SmsBody(5, countryCode, phone);
        App.getInstance().getSessionContext().initHelpers()
                .getSmsCode(new ProSub<>(new HttpOnNextListener<Result<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.showWarning(mBaseView.getRootActivity().getString(R.string.login_error_net));
                    }

                    @Override
                    public void onNext(Result<String> result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // Stored only on success, so a failed resend keeps the phone and
                            // country from the last successful send.
                            registerPhone = phone;
                            registerCountryCode = countryCode;
                            if (!force) {
                                mBaseView.setChecked(2, true);
                            }
                            mBaseView.showRetry();
                        } else {
                            mBaseView.showWarning(result.getMessage());
                        }
                    }
                }, mBaseView.getRootActivity(), true), smsBody);
    }

    /**
     * Must be called before fixPwd, which reads this value when it builds the request map.
     */
    public void setFixPwdCode(String fixPwdCode) {
        this.fixPwdCode = fixPwdCode;
    }
}
