/*
 * Lets a signed-in user reset their password with an SMS code sent to the phone number on file.
 * initData reads the country code and phone number from preferences, or falls back to a user-info
 * request, and sendSmsCode and submitFixPwd both rely on those two fields. Two text watchers
 * enable Save only when both inputs are long enough. On Save, validateInputs copies the inputs
 * into the shared requestParams map and submitFixPwd sends it, finishing the hosting activity when
 * the server returns code 0.
 */
package com.ralleria.customer.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.HashMap;
import java.util.Map;

public class FixPwdFragment extends BaseFragment {

    @BindView(R.id.edtPhone)
    EditText edtPhone;

    @BindView(R.id.edtCode)
    EditText edtCode;

    @BindView(R.id.edtPwd)
    EditText edtPwd;

    @BindView(R.id.countdownView)
    CountdownView countdownView;

    @BindView(R.id.sendCode)
    View sendCode;

    @BindView(R.id.spinner)
    TextView spinner;

    @BindView(R.id.mSave)
    BaseButton mSave;

    /**
     * Holds the unmasked country code and phone number used in every request; edtPhone only ever
     * shows the masked form from TextFormatUtils.maskMiddle.
     */
    private String countryCode;
    private String phoneNumber;
    /**
     * Filled by validateInputs right before each submit, so repeated submits overwrite the same
     * three keys rather than adding new ones.
     */
    Map<String, String> requestParams = new HashMap<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_fix_pwd;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; every request is made directly from this fragment.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        countryCode = CustomerPrefs.getString2(getContext(), "country_code");
        phoneNumber = CustomerPrefs.getString2(getContext(), "phone_number");
        // Both values must be present to skip the network; if either is missing, loadUserInfo
        // fetches both from the server and fills the same fields.
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phoneNumber)) {
            edtPhone.setText(TextFormatUtils.maskMiddle(phoneNumber));
            spinner.setText("(+" + countryCode + ")");
        } else {
            loadUserInfo();
        }

        // Save is enabled once the code has more than 5 and the password more than 7 characters
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a code of "123456" (6 characters) and a password of "abcdefgh" (8
                // characters) enable Save, while a 5-character code or a 7-character password
                // leave it disabled.
                String pwd = edtPwd.getText().toString().trim();
                boolean hasCode = s.toString().length() > 5;
                boolean hasPwd = pwd.length() > 7;
                // Each watcher re-reads the other field, so the button reflects both inputs
                // whichever one was edited last.
                mSave.setEnabled(hasCode && hasPwd);
            }
        });

        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the code watcher; both must apply the same thresholds or the button
                // state would depend on which field changed last.
                String code = edtCode.getText().toString().trim();
                boolean hasCode = code.length() > 5;
                boolean hasPwd = s.toString().length() > 7;
                mSave.setEnabled(hasCode && hasPwd);
            }
        });
    }

    @OnClick({R.id.mSave, R.id.sendCode, R.id.spinner})
    public void onActionClick(View v) {
        switch (v.getId()) {
            case R.id.mSave:
                // validateInputs only rejects empty input; the length limits are enforced through
                // Save's enabled state.
                if (validateInputs()) {
                    submitFixPwd();
                }
                break;
            case R.id.sendCode:
                sendSmsCode();
                break;
            case R.id.spinner:
                // A tap on the region label only refetches user info while no country code is
                // known; otherwise it does nothing.
                if(TextUtils.isEmpty(countryCode)){
                    loadUserInfo();
                }
                break;
        }
    }

    private boolean validateInputs() {
        String code = edtCode.getText().toString();
        String pwd = edtPwd.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), getString(R.string.login_empty_sms), 2);
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), getString(R.string.login_empty_pwd), 2);
            return false;
        }
        // The unmasked phoneNumber field is sent, not the masked text shown in edtPhone.
        requestParams.put("number", phoneNumber);
        requestParams.put("code", code);
        requestParams.put("password", pwd);
        return true;
    }

    private void submitFixPwd() {
        // The country code goes as its own argument next to the map. Code 0 closes the activity;
        // any other code shows the server message, and a request failure shows errorMsg.
        App.instance.getSessionContext().initHelpers()
                .fixOrForgetPwd(new ProSub(new DefaultOnNextListener<Result<String>>(new
                                INetCallBack<Result<String>>() {
                            @Override
                            public void onQueryReceived(Result<String> returnBean) {
                                if (returnBean.getCode() == 0) {
                                    // The fragment may already be detached when the response
                                    // arrives, in which case there is no activity to close.
                                    if (getLifecycleActivity() != null) {
                                        getLifecycleActivity().finish();
                                    }
                                } else {
                                    ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), returnBean.getMessage(), 2);
                                }
                            }

                            @Override
                            public void handleError(String errorMsg) {
                                ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), errorMsg, 2);
                            }
                        }), getLifecycleActivity(), true), countryCode, requestParams);
    }


    private void loadUserInfo() {
        ProSub<Result<UserInfo>> result = new ProSub<>(new HttpOnNextListener<Result<UserInfo>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Result<UserInfo> result) {
                // Only a code of 0 updates the fields and the displayed number; any other code
                // leaves them unchanged.
                if(result.getCode() == 0){
                        countryCode = result.getData().getCountry_code();
                        phoneNumber = result.getData().getPhone_number();
                        edtPhone.setText(TextFormatUtils.maskMiddle(phoneNumber));
                        spinner.setText("(+" + countryCode + ")");
                }
            }
        }, getRootActivity(),true);

        App.getInstance().getSessionContext().initHelpers().getUserInfo(result);
    }

    private void sendSmsCode() {
        // The tracking event is recorded on every tap, including taps that only trigger the
        // user-info load below.
        CommonTrackAPI.getTrackInstance().getConfigService().getCode(new GetCodeTrackBean("pwd"));
        // Without both values no SMS is sent; the tap only loads user info, and the user has to
        // tap again once it arrives.
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(phoneNumber)) {
            loadUserInfo();
            return;
        }
        ProSub<Result<String>> sub = new ProSub<>(new DefaultOnNextListener<Result<String>>(new INetCallBack<Result<String>>() {
            @Override
            public void handleError(String errorMsg) {
                ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), errorMsg, 2);
            }

            @Override
            public void onQueryReceived(Result<String> returnBean) {
                if(returnBean.getCode() == 0){
                    // The countdown starts only on code 0, so after a server-side rejection the
                    // send button stays usable.
                    startCountdown();
                }else {
                    ToastHelper.showToastIfNotEmpty(getLifecycleActivity(), returnBean.getMessage(), 2);
                }
            }
        }), getLifecycleActivity(), true);
        App.instance.getSessionContext().initHelpers().sendSmsForFix(sub, countryCode, phoneNumber);
    }

    // Hides the send button for one minute and shows it again when the countdown ends
    private void startCountdown() {
        countdownView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's layout space, so the countdown can take its place without
        // shifting the row.
        sendCode.setVisibility(View.INVISIBLE);
        // 60 * 1000L gives 60000 milliseconds.
        countdownView.start(60 * 1000L);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                sendCode.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.INVISIBLE);
            }
        });
    }

}
