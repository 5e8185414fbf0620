/*
 * Runs a four-step registration form: phone number (step 1), SMS code (step 2), email and name
 * (step 3) and password (step 4). Only one step's inputs are shown at a time, chosen by
 * setVisible. The presenter drives the flow through the AuthView callbacks here, and button clicks
 * forward trimmed input to it. stepHistory maps each visited step to its depth and keeps insertion
 * order; goToPreviousStep walks back through it and finishes the screen at depth 1. A successful
 * registration ends in saveToken, which stores the account and finishes with RESULT_OK. Auth
 * errors 401–403 and showStatus instead return result 300 with the phone, country and login type.
 */
package com.ralleria.customer.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.user.LoginTrackBean;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.R;
import com.ralleria.customer.config.ExtraKeys;
import com.ralleria.customer.contract.AuthView;
import com.ralleria.customer.control.CountryHelper;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.fbdata.DataReporter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dallaza.ImpactUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import app.pair.StringPair;
import app.push.PushManager;

/**
 * 注册页面类
 * <p>使用控件TextView \ CountdownView \ EditText</p>
 */
public class RegisterActivity extends BaseActivity implements AuthView {

    /** View 界面 最上面的记步 */
    @BindView(R.id.tool_step)
    TextView toolStep;

    /** View 界面 表单填写的信息 */
    @BindView(R.id.register_info_tip)
    TextView registerInfoTip;

    /** View 界面 表单异常展示 */
    @BindView(R.id.register_error)
    TextView registerError;

    /** View 界面 国家选择 */
    @BindView(R.id.register_country)
    TextView registerCountry;

    /** View 界面 点击获取验证码 */
    @BindView(R.id.register_send_code_again)
    TextView registerSendCodeAgain;

    /** View 界面 验证码倒计时控件 */
    @BindView(R.id.register_code_countdown)
    CountdownView registerCodeCountDown;

    /** View 手机号输入框布局 */
    @BindView(R.id.register_phone_layout)
    ConstraintLayout registerPhoneLayout;

    /** View 手机号输入框 */
    @BindView(R.id.register_phone)
    EditText registerPhone;

    /** View 手机号确认按钮 */
    @BindView(R.id.register_button_phone)
    BaseButton registerButtonPhone;

    /** View 验证码输入框布局 */
    @BindView(R.id.register_code_layout)
    ConstraintLayout registerCodeLayout;

    /** View 验证码输入框 */
    @BindView(R.id.register_code)
    EditText registerCode;

    /** View 验证码确认按钮 */
    @BindView(R.id.register_button_code)
    BaseButton registerButtonCode;

    /** View 邮箱名称输入框布局 */
    @BindView(R.id.register_email_layout)
    ConstraintLayout registerEmailLayout;

    /** View 邮箱名称输入框 */
    @BindView(R.id.register_email)
    EditText registerEmail;

    /** View 姓名输入框 */
    @BindView(R.id.register_name)
    EditText registerName;

    /**
     * Name input frame; showToast gives it the error border when step 3 is current.
     */
    @BindView(R.id.register_name_layout)
    ConstraintLayout registerNameLayout;

    /** View 邮箱姓名确认按钮 */
    @BindView(R.id.register_button_email)
    BaseButton registerButtonEmail;

    /** View 邮箱姓名错误信息 */
    @BindView(R.id.register_email_error)
    TextView registerEmailError;

    /**
     * Holds both the email and name frames so setVisible can show or hide step 3 as one unit.
     */
    @BindView(R.id.register_email_and_name_layout)
    LinearLayout registerEmailAndNameLayout;

    /** View 密码一  外层输入框布局 */
    @BindView(R.id.register_pwd_layout_one)
    ConstraintLayout registerPwdLayout1;

    /** View 密码一 输入框 */
    @BindView(R.id.register_pwd)
    EditText registerPwd;

    /** View 密码错误信息 */
    @BindView(R.id.register_pwd_error)
    TextView registerPwdError;


    /** View 密码形成输入框布局 */
    @BindView(R.id.register_pwd_layout)
    LinearLayout registerPwdLayout;

    /** View 密码二 外层输入框布局 */
    @BindView(R.id.register_pwd_layout_two)
    ConstraintLayout registerPwdLayout2;

    /** View 密码二 输入框 */
    @BindView(R.id.register_pwd_again)
    EditText registerPwdAgain;

    /** View 密码二 确认按钮 */
    @BindView(R.id.register_button_pwd)
    BaseButton registerButtonPwd;

    /** View 展示用的记步数量 */
    private int currentStep = 1;

    /** 记步历史记录 */
    private Map<Integer, Integer> stepHistory = new LinkedHashMap<>();

    /** 手机号所属的国家 */
    private Country selectedCountry;

    /**
     * Created and attached in loadData, detached in onDestroy; subscribePushInfo, the click
     * handlers and the agreement result all dereference it.
     */
    private RegisterPresenter presenter;

    /**
     * Depth 1 marks the first screen, so leaving it closes the activity; otherwise the current
     * step is dropped and the last remaining entry becomes current.
     */
    private void goToPreviousStep() {
        if (stepHistory.get(currentStep) == 1) {
            finish();
        } else {
            stepHistory.remove(currentStep);
            Map.Entry<Integer, Integer> entry = null;
            // LinkedHashMap keeps insertion order, so this loop ends on the most recently added
            // step. With {1:1, 2:2, 3:3} and step 3 current, removing 3 leaves step 2 as the new
            // current step.
            for (Map.Entry<Integer, Integer> temp : stepHistory.entrySet()) {
                entry = temp;
            }
            currentStep = entry.getKey();
            // add is false, so going back only redraws the views and does not record a new depth.
            setVisible(currentStep, false);
        }
    }

    /**
     * 设置布局边框
     */
    private void setLayoutFocus(View v, boolean hasFocus) {
        if (v == null) {
            return;
        }
        // With focus the frame gets the highlight foreground and no background; without focus the
        // plain background returns and the foreground is cleared, which also removes any error
        // border from showErrorBorder.
        v.setForeground(hasFocus ? getDrawable(R.drawable.forground_login_border) : null);
        v.setBackground(!hasFocus ? getDrawable(R.drawable.login_bg) : null);
        // Every focus change on any input hides the shared form error line.
        registerError.setVisibility(View.GONE);//隐藏错误信息
    }

    /**
     * Falls back to an empty string when no country has been picked yet, so sendCode never
     * receives null.
     */
    private String getCountryCode() {
        return null == selectedCountry ? "" : selectedCountry.getCode();
    }

    /**
     * Push registration subscription; it stays null if the channel gives no observable, and is
     * disposed in onDestroy.
     */
    Disposable subscription;

    /**
     * 订阅推送信息
     * */
    private void subscribePushInfo() {
        // Returns early when the push channel has nothing to observe, so the presenter then gets
        // no push info.
        Observable<StringPair> pushObservable = PushManager.getAnyInstance().getChannel().getRegistrationInfo();
        if (pushObservable == null) {
            return;
        }
        // Subscribes on the io scheduler but delivers on the main thread, because the handler
        // touches the activity and presenter. Errors are swallowed by the empty handler.
        subscription = pushObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                pushMessage -> {
                    // Each emitted registration pair goes to the presenter with the current system
                    // notification permission state read at that moment.
                    boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
                    presenter.setPushInfo(enabled, pushMessage);
                },
                throwable -> {}
            );
    }

    /**
     * 初始化布局
     * */
    private void init() {
        registerPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLayoutFocus(registerPhoneLayout, hasFocus);
            }
        });
        registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty phone text enables the phone button; the text is not trimmed here,
                // so a single space also enables it.
                registerButtonPhone.setEnabled(s.toString().length() > 0);
            }
        });

        registerCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLayoutFocus(registerCodeLayout, hasFocus);
            }
        });
        registerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code button is enabled only when the code has exactly 6 characters; 5 or 7
                // disables it.
                registerButtonCode.setEnabled(s.toString().length() == 6);
            }
        });

        registerEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLayoutFocus(registerEmailLayout, hasFocus);
                registerEmailError.setVisibility(View.GONE);
            }
        });
        registerEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = registerName.getText().toString().trim();
                // The button is enabled when either field has content. The edited email is checked
                // untrimmed and the name trimmed, so an email of only spaces still enables it.
                registerButtonEmail.setEnabled(s.toString().length() > 0 || !TextUtils.isEmpty(
                    name));
            }
        });
        registerName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLayoutFocus(registerNameLayout, hasFocus);
            }
        });
        registerName.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                String email = registerEmail.getText().toString().trim();
                // Mirrors the email watcher with the roles swapped, so either field alone is
                // enough.
                registerButtonEmail.setEnabled(s.toString().length() > 0 || !TextUtils.isEmpty(
                    email));
            }
        });

        registerPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The two password frames are highlighted exclusively: focusing one forces the
                // other to its unfocused look.
                setLayoutFocus(registerPwdLayout1, hasFocus);
                setLayoutFocus(registerPwdLayout2, false);
                registerPwdError.setVisibility(View.GONE);//隐藏错误信息
            }
        });
        registerPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwdAgain = registerPwdAgain.getText().toString().trim();
                // Both passwords must have at least 8 characters; "abcdefgh" (8) passes while
                // "abcdefg" (7) does not. Only the other field is trimmed before counting.
                registerButtonPwd.setEnabled(s.toString().length() > 7 && pwdAgain.length() > 7);
            }
        });
        registerPwdAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setLayoutFocus(registerPwdLayout2, hasFocus);
                setLayoutFocus(registerPwdLayout1, false);
                registerPwdError.setVisibility(View.GONE);//隐藏错误信息
            }
        });
        registerPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = registerPwd.getText().toString().trim();
                // Same 8-character rule as the first password watcher, with the trimming applied
                // to the first password instead.
                registerButtonPwd.setEnabled(s.toString().length() > 7 && pwd.length() > 7);
            }
        });
    }

    /**
     * 设置布局国家
     * */
    private void setCountry(Country country) {
        // Stored for getCountryCode, for the abbreviation passed to the country picker and for the
        // result extras on error.
        selectedCountry = country;
        // Builds the label as abbreviation plus dialling code, e.g. abbreviation AU with code 61
        // gives "AU(+61)".
        String code = country.getAbbr() + "(+" + country.code + ")";
        registerCountry.setText(code);
    }

    /**
     * 设置输入框焦点
     * */
    private void setEditTextFocus(EditText v, boolean hasFocus) {
        // A null view is ignored; clearing focus lets the focus listeners restore the unfocused
        // frame look before the request is sent.
        if (v != null) {
            if (hasFocus) {
                v.requestFocus();
            } else {
                v.clearFocus();
            }
        }
    }

    /**
     * 展示错误边框
     * */
    private void showErrorBorder(View v) {
        if (v == null) {
            return;
        }
        // Sets only the foreground, so the next focus change on that field replaces the red border
        // with the normal look.
        v.setForeground(getDrawable(R.drawable.forground_login_error_border));
    }

    /**
     * 开始启动页面
     * */
    public static void start(Context context) {
        // Adds no extras, so no third-party token is set and saveToken reports the login type as
        // "phone".
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 展示邮箱填写的错误信息
     * */
    @Override
    public void showError(String message) {
        // Email errors use their own message line under the email frame, not the shared
        // registerError line.
        showErrorBorder(registerEmailLayout);
        registerEmailError.setText(message);
        registerEmailError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTokenResult(String email, String name) {
        // An empty or null value clears the field. Setting text fires the watchers, so a prefilled
        // email or name enables the email button.
        if (!TextUtils.isEmpty(email)) {
            registerEmail.setText(email);
        } else {
            registerEmail.setText("");
        }
        if (!TextUtils.isEmpty(name)) {
            registerName.setText(name);
        } else {
            registerName.setText("");
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_register;
    }

    @Override protected void initViews(Bundle savedInstanceState) {}

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The presenter must exist before init and the push subscription, since both the
        // listeners' clicks and the push handler call into it.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        if (getIntent() != null) {
            String token = getIntent().getStringExtra(ExtraKeys.THIRD_PARTY_TOKEN);
            // The token is only passed on when it is non-empty; otherwise the presenter keeps
            // whatever default it has.
            if (!TextUtils.isEmpty(token)) {
                // 如果有就设置第三方登录的唯一标识
                presenter.setThird_party_info_token(token);
            }
        }
        init();
        // Seeds step 1 with depth 1, the value goToPreviousStep treats as the start of the flow.
        stepHistory.put(1, 1);
    }

    @Override
    public void clearToken() {
        // Opens the services agreement for a result; onActivityResult continues to step 3 on
        // acceptance or steps back on refusal.
        Intent servicesAgreementIntent = new Intent();
        servicesAgreementIntent.setClass(this, ServicesAgreementActivity.class);
        startActivityForResult(servicesAgreementIntent, ServicesAgreementActivity.REQUEST_CODE);
    }

    @Override protected void onPermissionsReady() {
        // Restores the country held by CountryHelper if one exists; otherwise the label keeps its
        // layout default.
        if (CountryHelper.getInstance().getSelectedCountry() != null) {
            setCountry(CountryHelper.getInstance().getSelectedCountry());
        }
        subscribePushInfo();
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    public void saveToken(OAuthToken data, String message) {
        // The message is shown even when data is null, so a failure message still reaches the user
        // before the early return.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showToastIfNotEmpty(this, message, 1);
        }
        if (data == null) {
            return;
        }

        // The phone number, user id, invite code and country code are stored as separate string
        // preferences, alongside the whole user_info object below.
        CustomerPrefs.putString2(this, "phone_number",
            data.getUser_info().getPhone_number());
        CustomerPrefs.putString2(this, "user_id",
            String.valueOf(data.getUser_info().getId()));
        CustomerPrefs.putString2(this, "invite_code",
            data.getUser_info().getInvite_code());
        CustomerPrefs.putString2(this, "country_code",
            data.getUser_info().getCountry_code());
        // The token is stored before any reporting, so the session is saved even if a later
        // reporting call fails.
        App.instance.getOAuthContext().store(data);
        CustomerPrefs.putObject(App.getInstance().getApplicationContext(), "user_info",
            data.getUser_info());
        App.getInstance().getLocalContext().setSensorId(String.valueOf(data.getUser_info().getId()));

        // Defaults to "phone" unless the launching intent carries a non-empty login type, which is
        // then used for the login report.
        String loginType = "phone";
        if (getIntent() != null) {
            String type = getIntent().getStringExtra(ExtraKeys.LOGIN_TYPE);
            if (!TextUtils.isEmpty(type)) {
                loginType = type;
            }
        }
        DataReporter.getInstance().reportLogin(data.getUser_info().getNick_name(), data.getUser_info().uid, "", loginType);
        ImpactUtil.reportAccountCreation();
        FirebaseCrashlytics.getInstance().setUserId("" + data.user_info.getId());

        CommonTrackAPI.getTrackInstance().getUserService().login(new LoginTrackBean(data.user_info.uid));

        // Posts a switch event with true to RxBus subscribers before returning RESULT_OK to the
        // caller.
        RxBus.getInstance().post(new RxBus.SwitchEvent(true));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 开始验证码倒计时
     * */
    @Override
    public void showLoading4() {
        // Clears the previous code so the 6-character rule disables the code button until the new
        // code is typed.
        registerCode.setText("");
        registerSendCodeAgain.setVisibility(View.GONE);
        registerCodeCountDown.setVisibility(View.VISIBLE);
        // Runs the countdown for 60000 ms, i.e. 60 seconds, while the resend link is hidden.
        registerCodeCountDown.start(60000L);
        // The end listener swaps the countdown back out for the resend link, the only way to
        // request another code.
        registerCodeCountDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView view) {
                registerCodeCountDown.setVisibility(View.GONE);
                registerSendCodeAgain.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // The positive button dismisses the dialog and also closes this screen; the negative one
        // only dismisses it.
        CommonDialog.Builder dialog = new CommonDialog.Builder(this, 0);
        dialog.setTitle(message);
        dialog.setPositiveListener(new CommonDialogCallback() {
            @Override public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
                RegisterActivity.this.finish();
            }
        });
        dialog.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        // Skips showing the dialog once the activity is finishing, when a new window on it would
        // fail.
        if (!isFinishing()) {
            dialog.create().show();
        }
    }

    @Override
    public void setVisible(int pos, boolean add) {
        // The new step's depth is the current step's depth plus one; a missing depth counts as 0,
        // so the new step gets depth 1. From {1:1} at step 1, moving to 2 stores 2→2.
        if (add) {
            Integer value = stepHistory.get(currentStep);
            if (value == null) {
                value = 0;
            }
            stepHistory.put(pos, value + 1);
        }
        this.currentStep = pos;
        registerError.setText("");//内容
        registerError.setVisibility(View.GONE);//控件
        // Each input frame and its button appear only for their own step number; any other value
        // hides all four groups.
        registerButtonPhone.setVisibility(currentStep == 1 ? View.VISIBLE : View.GONE);
        registerPhoneLayout.setVisibility(currentStep == 1 ? View.VISIBLE : View.GONE);
        registerButtonCode.setVisibility(currentStep == 2 ? View.VISIBLE : View.GONE);
        registerCodeLayout.setVisibility(currentStep == 2 ? View.VISIBLE : View.GONE);
        // The step label uses INVISIBLE rather than GONE, so it keeps its space on steps where it
        // is hidden.
        toolStep.setVisibility(currentStep == 3 ? View.VISIBLE : View.INVISIBLE);
        registerButtonEmail.setVisibility(currentStep == 3 ? View.VISIBLE : View.GONE);
        registerEmailAndNameLayout.setVisibility(currentStep == 3 ? View.VISIBLE : View.GONE);
        registerButtonPwd.setVisibility(currentStep == 4 ? View.VISIBLE : View.GONE);
        registerPwdLayout.setVisibility(currentStep == 4 ? View.VISIBLE : View.GONE);
        // Picks the prompt text for the current step; a step outside 1–4 leaves the previous
        // prompt in place.
        switch (currentStep) {
            case 4:
                registerInfoTip.setText(getString(R.string.register_set_pwd));
                break;
            case 3:
                registerInfoTip.setText(getString(R.string.register_verify_email));
                break;
            case 2:
                registerInfoTip.setText(getString(R.string.register_verify_code_info));
                break;
            case 1:
                registerInfoTip.setText(getString(R.string.register_input_phone));
                break;
        }
    }

    @Override
    public void showSuccess() {
        // Drops the step that led here and records step 3 as a child of step 1. With {1:1, 2:2} at
        // step 2 this gives {1:1, 3:2}, so going back from step 3 returns to the phone step.
        if (currentStep != 1) {
            stepHistory.remove(currentStep);
        }
        currentStep = 1;
        // currentStep is set to 1 first so the depth for step 3 is read from step 1's entry.
        setVisible(3, true);
    }

    @Override
    public void showWarning(String message) {
        // Password warnings outline the first password frame and use the password message line.
        showErrorBorder(registerPwdLayout1);
        registerPwdError.setText(message);
        registerPwdError.setVisibility(View.VISIBLE);
    }

    /**
     * 展示错误信息
     * 411: 回到邮箱和姓名界面并展示邮箱错误
     * 412: 回到邮箱和姓名界面并展示错误
     * 413: 当前界面展示错误
     * 401,402,403: 带上错误信息返回上一页面
     * 其他的错误码: toast提示
     * */
    @Override
    public void showItem(int code, String message) {
        // Only steps back one history entry, so from step 4 it lands on whatever step was recorded
        // before it.
        if (code == 411) {
            if (currentStep != 3) {
                goToPreviousStep();
            }
            showError(message);
            return;
        }
        if (code == 412) {
            if (currentStep != 3) {
                goToPreviousStep();
            }
            showToast(message);
            return;
        }
        // Stays on the current step and shows the message inline with the step's error border.
        if (code == 413) {
            showToast(message);
            return;
        }
        // Builds the same extras as showStatus: code, message, trimmed phone, the country if any
        // and the login type if the launching intent had one.
        if (code == 401 || code == 402 || code == 403) {
            Intent data = new Intent();
            data.putExtra(ExtraKeys.ERROR_CODE, code);
            data.putExtra(ExtraKeys.ERROR_MESSAGE, message);
            data.putExtra(ExtraKeys.PHONE, registerPhone.getText().toString().trim());
            if (null != selectedCountry) {
                data.putExtra(ExtraKeys.COUNTRY, selectedCountry);
            }
            if (getIntent() != null) {
                String type = getIntent().getStringExtra(ExtraKeys.LOGIN_TYPE);
                if (!TextUtils.isEmpty(type)) {
                    data.putExtra(ExtraKeys.LOGIN_TYPE, type);
                }
            }
            // Result code 300 tells the caller this ended in an error and carries the extras built
            // above.
            setResult(300, data);
            finish();
            return;
        }
        // Codes not matched above only show a toast, passing 5 to ToastHelper; the step does not
        // change.
        ToastHelper.showToastIfNotEmpty(this, message, 5);
    }

    @Override
    public void showToast(String message) {
        // Unlike showError, this writes to the shared error line shown for every step.
        registerError.setText(message);
        registerError.setVisibility(View.VISIBLE);
        //设置负责表单的边框
        switch (currentStep) {
            // Outlines the frame that belongs to the current step; step 3 marks the name frame,
            // not the email frame.
            case 1:
                showErrorBorder(registerPhoneLayout);
                break;
            case 2:
                showErrorBorder(registerCodeLayout);
                break;
            case 3:
                showErrorBorder(registerNameLayout);
                break;
            case 4:
                showErrorBorder(registerPwdLayout2);
            default:
                break;
        }
    }

    /**
     * 回调函数
     * <p>1 如果是国家选择页面,则更新选择的国家信息</p>
     * <p>2 如果是服务页面,同意则回调展示页面,不同意则,回到上一页面</p>
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 60001 is the request code used by the country click below; the picker returns the
        // country under the literal key "COUNTRY".
        if (requestCode == 60001 && resultCode == RESULT_OK) {
            Country country = (Country) data.getSerializableExtra("COUNTRY");
            if (country != null) {
                setCountry(country);
            }
        } else if (requestCode == ServicesAgreementActivity.REQUEST_CODE){
            if (resultCode == RESULT_OK) {
                showSuccess();
            } else {
                // The presenter is told about the refusal before the screen steps back through the
                // history.
                presenter.disagreeRes();
                goToPreviousStep();
            }
        }
    }

    @Override
    public void onBackPressed() {
        goToPreviousStep();
    }

    /**
     * 注册界面的点击事件
     * */
    @OnClick({R.id.register_country, R.id.register_button_phone, R.id.register_send_code_again,
        R.id.register_button_code, R.id.register_button_email, R.id.register_button_pwd,
        R.id.tool_back, R.id.tool_step})
    void onClick(View v) {
        int i = v.getId();
        // Each submit button clears focus from its inputs first, so their frames return to the
        // unfocused look before the request.
        if (i == R.id.register_button_phone) {
            setEditTextFocus(registerPhone, false);
            presenter.sendCode(registerPhone.getText().toString().trim(), getCountryCode(), false);
        } else if (i == R.id.register_button_code) {
            setEditTextFocus(registerCode, false);
            presenter.registerVerify(registerCode.getText().toString().trim());
        } else if (i == R.id.register_button_email) {
            setEditTextFocus(registerName, false);
            setEditTextFocus(registerEmail, false);
            presenter.saveEmailAndName(registerEmail.getText().toString().trim(), registerName.getText().toString().trim());
        } else if (i == R.id.register_button_pwd) {
            setEditTextFocus(registerPwd, false);
            setEditTextFocus(registerPwdAgain, false);
            presenter.completeRegister(registerPwd.getText().toString().trim(),
                registerPwdAgain.getText().toString().trim(), true);
        } else if (i == R.id.register_country) {
            // Highlights the phone frame while the country picker is open.
            setLayoutFocus(registerPhoneLayout, true);
            Bundle bundle = new Bundle();
            // The current country's abbreviation is passed only when one is selected; otherwise
            // the bundle is empty.
            if (selectedCountry != null) {
                bundle.putString(ExtraKeys.COUNTRY_ABBR, selectedCountry.geo_country_abbr);
            }
            SimpleBackNavigator.startSimpleBackForResult(this, 60001,
                SimpleBackPage.SELECT_COUNTRY, bundle);
        } else if (i == R.id.register_send_code_again) {
            setEditTextFocus(registerCode, false);
            // Resend uses the same phone and country as the first request and differs only in the
            // final flag, true here and false on the first send.
            presenter.sendCode(registerPhone.getText().toString().trim(), getCountryCode(), true);
        } else if (i == R.id.tool_step) {
            // The step label, visible only on step 3, submits an empty email and name to the
            // presenter.
            presenter.saveEmailAndName("", "");
        } else if (i == R.id.tool_back) {
            goToPreviousStep();
        }
    }

    /**
     * 销毁
     * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so its later callbacks no longer reach this destroyed view.
        if (presenter != null) {
            presenter.detachView();
        }
        // Disposes the push subscription so its main-thread handler stops using the destroyed
        // activity and presenter.
        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }

    /**
     * 带上错误信息返回上一页面
     * */
    @Override
    public void showStatus(int code, String errorMessage) {
        // Lets the screen that started registration reuse the typed phone, country and login type
        // together with the error.
        Intent data = new Intent();
        data.putExtra(ExtraKeys.ERROR_CODE, code);
        data.putExtra(ExtraKeys.ERROR_MESSAGE, errorMessage);
        data.putExtra(ExtraKeys.PHONE, registerPhone.getText().toString().trim());
        if (null != selectedCountry) {
            data.putExtra(ExtraKeys.COUNTRY, selectedCountry);
        }
        if (getIntent() != null) {
            String type = getIntent().getStringExtra(ExtraKeys.LOGIN_TYPE);
            if (!TextUtils.isEmpty(type)) {
                data.putExtra(ExtraKeys.LOGIN_TYPE, type);
            }
        }
        setResult(300, data);
        finish();
    }

    /**
     * Gives the presenter this activity as the host for its work.
     */
    @Override public Activity getRootActivity() {
        return this;
    }
}
