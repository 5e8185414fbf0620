/*
 * Lets the user sign in with an SMS code or a password, or register, on one screen. Three panels
 * are swapped by visibility, and the phone number is copied between their fields as panels change.
 * Validators write the entered phone, code and password into the shared userInfo before the
 * LoginPresenter is called. Each presenter call needs a selected country, whose code goes with the
 * request. Registration first opens ServicesAgreementActivity, and only its RESULT_OK triggers the
 * register call. The presenter calls back startSmsCountdown, onLoginSuccess and onAccountReady,
 * which either lock the resend button for 60 seconds or close the activity.
 */
package com.ralleria.customer.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;
import com.ralleria.customer.control.CountryHelper;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.ui.contract.LoginView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sdata.Analytics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

public class LoginFragment extends BaseFragment implements LoginView {
    private static final LoginFragment newInstance = new LoginFragment();
    @BindView(R.id.countdown_login)
    CountdownView countdownLogin;
    @BindView(R.id.countdown_reg)
    CountdownView countdownReg;
    @BindView(R.id.spinner1)
    TextView spinner1;
    @BindView(R.id.spinner2)
    TextView spinner2;
    @BindView(R.id.spinner3)
    TextView spinner3;
    @BindView(R.id.edt_login_phone0)
    EditText loginPhone0;
    @BindView(R.id.edt_login_phone)
    EditText loginPhone;
    @BindView(R.id.edt_login_pwd)
    EditText loginPwd;
    @BindView(R.id.edt_login_code)
    EditText loginCode;

    @BindView(R.id.edt_reg_phone)
    EditText regPhone;
    @BindView(R.id.edt_pwd)
    EditText regPwd;
    @BindView(R.id.edt_reg_code)
    EditText regCode;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.ll_with_code)
    View loginWithCode;
    @BindView(R.id.rl_login)
    View login;
    @BindView(R.id.rl_register)
    View register;
    @BindView(R.id.txv_login_for_pay)
    TextView loginForPay;
    @BindView(R.id.tv_send_sms_login)
    View sendSmsLogin;
    @BindView(R.id.tv_send_sms_reg)
    View sendSmsReg;
    Pattern IR = Pattern.compile("04[0-9]{8}");
    /**
     * Filled in by whichever validator last passed and then handed to the presenter; it is created
     * in initData, so no validator may run before that.
     */
    private UserInfo userInfo;
    private LoginPresenter loginPresenter;
    /**
     * Set only through showCountry; while it is null, every SMS, login and register action shows a
     * select-country toast instead of calling the presenter.
     */
    private Country selectedCountry;

    /**
     * Creates and attaches a new presenter; the click handlers call this again when loginPresenter
     * is null, replacing the field with a freshly attached instance.
     */
    @Override
    protected BasePresenter initPresenter() {
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        return loginPresenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.login_select_country);
    }


    /**
     * Hides the send button and shows the countdown for 60 * 1000 = 60000 ms; when it ends, the
     * button reappears and the countdown hides, so that panel cannot request another SMS until
     * then.
     */
    private void startCountdown(CountdownView countdownView, View sendSms) {
        sendSms.setVisibility(View.INVISIBLE);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.start(60 * 1000);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                sendSms.setVisibility(View.VISIBLE);
                countdownView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Copies the password panel's phone into the code panel only when it is non-empty, so a blank
     * field never wipes a number already typed there.
     */
    private void showCodeLoginTab() {
        String phone = loginPhone0.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            loginPhone.setText(phone);
        }

        register.setVisibility(View.GONE);
        login.setVisibility(View.GONE);
        loginWithCode.setVisibility(View.VISIBLE);
    }

    /**
     * Prefers the code panel's phone and falls back to the password panel's; unlike the login
     * panels, it always overwrites the register phone, even with an empty string.
     */
    private void showRegisterTab() {
        String phone = loginPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            phone = loginPhone0.getText().toString();
        }

        regPhone.setText(phone);
        login.setVisibility(View.GONE);
        loginWithCode.setVisibility(View.GONE);
        register.setVisibility(View.VISIBLE);
    }

    private void showPasswordLoginTab() {
        String phone = loginPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            loginPhone0.setText(phone);
        }
        register.setVisibility(View.GONE);
        loginWithCode.setVisibility(View.GONE);
        login.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // Tab 0 is selected when added and stands for the code-login panel, tab 1 for
        // registration; the password panel has no tab and is reached only through tv_pwd_login.
        TabLayout tabs = getView().findViewById(R.id.login_tab_layout);
        tabs.setTabRippleColor(null);
        tabs.addTab(tabs.newTab().setText(R.string.login_tab_login), true);
        tabs.addTab(tabs.newTab().setText(R.string.login_tab_register));


        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0://code
                        showCodeLoginTab();
                        break;
                    case 1://register
                        showRegisterTab();
                        break;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });
        // Tapping the agreement checkbox behaves like the register button: it validates, then
        // opens the agreement screen, whose answer arrives in onActivityResult.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (validateRegister()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ServicesAgreementActivity.class);
                    startActivityForResult(intent, ServicesAgreementActivity.REQUEST_CODE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The code panel is shown explicitly because tab 0 was selected before the listener was
        // attached, so onTabSelected never ran for it. Default tab 1 from LoginActivity then
        // switches to registration, and its extra flag controls the pay hint.
        showCodeLoginTab();
        if (getActivity() instanceof LoginActivity) {
            if (((LoginActivity) getActivity()).getDefaultTab() == 1) {
                tabs.getTabAt(1).select();
            }
            loginForPay.setVisibility(((LoginActivity) getActivity()).hasExtraFlag() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_pwd_login, R.id.txv_forget_pwd, R.id.tv_send_sms_login, R.id.tv_send_sms_reg, R.id.tv_agreement})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                showCodeLoginTab();
                break;
            case R.id.tv_pwd_login:
                showPasswordLoginTab();
                break;
            // Type 1 matches the login branch of startSmsCountdown, and type 2 below matches the
            // registration branch.
            case R.id.tv_send_sms_login: {
                String phone = loginPhone.getText().toString();
                if (!checkPhoneNotEmpty(phone)) {
                    return;
                }
                if (loginPresenter == null) {
                    initPresenter();
                }
                if (selectedCountry != null) {
                    loginPresenter.sendSms(1, selectedCountry.getCode(), phone);
                } else {
                    ToastHelper.showToastRes(getContext(), R.string.login_select_country);
                }
            }
            break;
            case R.id.tv_send_sms_reg: {
                String phone = regPhone.getText().toString();
                if (!checkPhoneNotEmpty(phone)) {
                    return;
                }
                if (loginPresenter == null) {
                    initPresenter();
                }
                if (selectedCountry != null)
                    loginPresenter.sendSmsReg(2, selectedCountry.getCode(), phone);
                else {
                    ToastHelper.showToastRes(getContext(), R.string.login_select_country);
                }
            }
            break;
            // Prefers the password panel's phone, then the code panel's, and opens the
            // password-reset page under request code 248 with the country and phone when present.
            case R.id.txv_forget_pwd: {
                String phone = loginPhone0.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    phone = loginPhone.getText().toString();
                }
                Bundle bundle = new Bundle();
                if (selectedCountry != null)
                    bundle.putSerializable("country", selectedCountry);

                if (!TextUtils.isEmpty(phone)) {
                    bundle.putString("data", phone);
                }

                SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 248, SimpleBackPage.FIX_PWD
                        , bundle);
            }
            break;
        }
    }


    /**
     * Both login buttons make the same presenter call; they differ only in whether the validator
     * left the code or the password empty in userInfo.
     */
    @OnClick(value = {R.id.tv_account_login, R.id.txv_login_with_code, R.id.tv_register})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.txv_login_with_code: {
                if (validateCodeLogin()) {
                    if (loginPresenter == null) {
                        initPresenter();
                    }
                    if (selectedCountry != null) {
                        loginPresenter.login(selectedCountry.getCode(), userInfo);
                    } else {
                        ToastHelper.showToastRes(getContext(), R.string.login_select_country);
                    }
                }
            }
            break;
            case R.id.tv_account_login: {
                if (validatePasswordLogin()) {
                    if (loginPresenter == null) {
                        initPresenter();
                    }
                    if (selectedCountry != null) {
                        loginPresenter.login(selectedCountry.getCode(), userInfo);
                    } else {
                        ToastHelper.showToastRes(getContext(), R.string.login_select_country);
                    }
                }
            }
            break;
            case R.id.tv_register:
                if (validateRegister()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ServicesAgreementActivity.class);
                    startActivityForResult(intent, ServicesAgreementActivity.REQUEST_CODE);
                }
                break;
        }
    }


    /**
     * Only emptiness is checked; an empty number shows the enter-phone toast and returns false.
     */
    private boolean checkPhoneNotEmpty(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.login_enter_phone), 2);
            return false;
        }
        return true;
    }

    /**
     * The click is tracked before validation, so failed attempts are counted too; on success the
     * code is cleared, so the request carries only the phone and password.
     */
    private boolean validatePasswordLogin() {
        Analytics.trackLoginClick();
        String phone = loginPhone0.getText().toString();
        String password = loginPwd.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.login_enter_phone), 2);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            ToastHelper.showToastIfNotEmpty(getActivity(), getString(R.string.login_enter_password), 2);
            return false;
        }
        userInfo.code = "";
        userInfo.setPhone_number(phone);
        userInfo.pwd = password;

        return true;
    }


    /**
     * Reads the code panel's fields and clears pwd, so only the SMS code goes with this login.
     */
    private boolean validateCodeLogin() {
        Analytics.trackLoginClick();
        String phone = loginPhone.getText().toString();
        String sms_code = loginCode.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.login_enter_phone), 2);
            return false;
        }

        if (TextUtils.isEmpty(sms_code)) {
            ToastHelper.showToastIfNotEmpty(getActivity(), getString(R.string.login_enter_code), 2);
            return false;
        }
        userInfo.code = sms_code;
        userInfo.setPhone_number(phone);
        userInfo.pwd = "";

        return true;
    }

    /**
     * All three fields are required; the register request itself waits for the agreement screen's
     * result in onActivityResult.
     */
    private boolean validateRegister() {
        Analytics.trackRegisterClick();
        String phone = regPhone.getText().toString();
        String smsCode = regCode.getText().toString();
        String pwd = regPwd.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.login_enter_phone), 2);
            return false;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastHelper.showToastIfNotEmpty(getActivity(), getString(R.string.login_enter_code), 2);
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showToastIfNotEmpty(getActivity(), getString(R.string.login_enter_password), 2);
            return false;
        }
        userInfo.code = smsCode;
        userInfo.setPhone_number(phone);
        userInfo.pwd = pwd;
        return true;
    }

    @Override
    public void startSmsCountdown(int test) {
        if (test == 1) {
            startCountdown(countdownLogin, sendSmsLogin);
        } else if (test == 2) {
            startCountdown(countdownReg, sendSmsReg);
        }
    }

    @Override
    public void onLoginSuccess(UserInfo user) {
        if (user != null)
            FirebaseCrashlytics.getInstance().setUserId(user.getId() + "");
        Analytics.trackLoginSuccess(getContext());
        RxBus.getInstance().post(new RxBus.SwitchEvent(true));
        getActivity().finish();
    }

    @Override
    public void onAccountReady(UserInfo user) {
        // Same tracking as onLoginSuccess, but it closes the activity without posting a
        // SwitchEvent.
        if (user != null)
            FirebaseCrashlytics.getInstance().setUserId(user.getId() + "");
        Analytics.trackLoginSuccess(getContext());
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToastIfNotEmpty(getContext(), msg, 2);
    }

    @Override
    public Activity getRootActivity() {
        return mActivity;
    }


    @OnClick({R.id.spinner1, R.id.spinner2, R.id.spinner3})
    void onClick(View view) {
        Bundle bundle = new Bundle();
        if (selectedCountry != null)
            bundle.putString("selected_id", selectedCountry.getId());
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 20001, SimpleBackPage.SELECT_COUNTRY
                , bundle);
    }

    @Override
    protected void initData() {
        // userInfo must exist before any validator runs; a country already held by CountryHelper
        // is shown on start.
        userInfo = new UserInfo();
        if (CountryHelper.getInstance().getSelectedCountry() != null) {
            showCountry(CountryHelper.getInstance().getSelectedCountry());
        }

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_detail_en;
    }


    /**
     * Ignores null countries and finishing activities. selectedCountry is stored even when the
     * labels are not bound. The label is the abbreviation plus the code; for example, abbr "XX"
     * with code 12 gives "XX(+12)".
     */
    private void showCountry(Country country) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (country != null) {
                selectedCountry = country;
                if (spinner1 != null && spinner2 != null && spinner3 != null) {
                    String phoneCode = country.getAbbr() + "(+" + country.code + ")";
                    spinner1.setText(phoneCode);
                    spinner2.setText(phoneCode);
                    spinner3.setText(phoneCode);
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results under 20001 update the selection. Agreement results either register with
        // the stored userInfo or, for any non-OK result, report the refusal for the entered phone
        // and uncheck the box.
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            Country country = (Country) data.getSerializableExtra("COUNTRY");
            if (country != null) {
                showCountry(country);
            }
        } else if (requestCode == ServicesAgreementActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (loginPresenter == null) {
                    initPresenter();
                }
                if (selectedCountry != null) {
                    loginPresenter.register(selectedCountry.getCode(), userInfo);
                } else {
                    ToastHelper.showToastRes(getContext(), R.string.login_select_country);
                }
            } else {
                if (userInfo != null)
                    loginPresenter.disagreeRes(userInfo.getPhone_number());
                checkBox.setChecked(false);

            }
        }

    }


}
