/*
 * Drives a three-step password reset screen: step 1 takes a phone number and country, step 2 a
 * six-digit code, and step 3 the new password twice. Clicks reach onClick and are passed to a
 * FixPwdPresenter, and the overridden view callbacks (showItem, showWarning, showToast, showRetry,
 * setChecked, showEmpty) update the screen. The current step lives in step, and stepVisits records
 * each visited step with its depth. Both the back control and the system back key use that record
 * to return to the previous step, or to close the screen from the first step. Only setChecked
 * changes which step's row, button and tip are shown.
 */
package com.ralleria.customer.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.ActionView;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class FixPwdActivity extends BaseActivity implements ActionView {

    /**
     * Current step: 1 is phone, 2 is code, 3 is password. setChecked uses it to decide which views
     * to show, and showWarning uses it to pick which row to mark.
     */
    private int step = 1;

    /**
     * Created and attached to this view in loadData. The phone, resend, code and password handlers
     * all pass their input to it.
     */
    private FixPwdPresenter presenter;

    @BindView(R.id.register_info_tip)
    TextView registerInfoTip;

    @BindView(R.id.register_phone_layout)
    ConstraintLayout registerPhoneLayout;

    @BindView(R.id.register_country)
    TextView registerCountry;

    @BindView(R.id.register_phone)
    EditText registerPhone;

    @BindView(R.id.register_code_layout)
    ConstraintLayout registerCodeLayout;

    @BindView(R.id.register_send_code_again)
    TextView registerSendCodeAgain;

    @BindView(R.id.register_code)
    EditText registerCode;

    @BindView(R.id.register_code_count_down)
    CountdownView registerCodeCountDown;

    @BindView(R.id.register_pwd_layout)
    LinearLayout registerPwdLayout;

    @BindView(R.id.register_pwd_layout_1)
    ConstraintLayout registerPwdLayout1;

    @BindView(R.id.register_pwd_layout_2)
    ConstraintLayout registerPwdLayout2;

    @BindView(R.id.register_pwd)
    EditText registerPwd;

    @BindView(R.id.register_pwd_again)
    EditText registerPwdAgain;

    @BindView(R.id.register_pwd_error)
    TextView registerPwdError;

    @BindView(R.id.register_error)
    TextView registerError;

    @BindView(R.id.register_button_phone)
    BaseButton registerButtonPhone;

    @BindView(R.id.register_button_code)
    BaseButton registerButtonCode;

    @BindView(R.id.register_button_pwd)
    BaseButton registerButtonPwd;

    /**
     * Returns to the previously recorded step. A depth of 1 means the first step, so the screen
     * closes instead. Otherwise the current entry is dropped and the last remaining entry becomes
     * the step. Example: at step 3 with {1=1, 2=2, 3=3}, the map becomes {1=1, 2=2} and step 2 is
     * shown. setChecked gets false because step 2 is already recorded.
     */
    private void backStep() {
        int size = stepVisits.get(step);
        if (size == 1) {
            finish();
            return;
        }
        stepVisits.remove(step);
        Map.Entry<Integer, Integer> entry = null;
        for (Map.Entry<Integer, Integer> item : stepVisits.entrySet()) {
            entry = item;// ends on the most recently added step
        }
        step = entry.getKey();
        setChecked(step, false);
    }

    /**
     * One handler for all six clickable ids; FixPwdActivity_ViewBinding forwards each click here.
     */
    @OnClick({R.id.register_country,
            R.id.register_button_phone,
            R.id.register_send_code_again,
            R.id.register_button_code,
            R.id.register_button_pwd,
            R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_country: {
                // Marks the phone row as active while the picker opens, which also hides the
                // general error.
                setFocusHighlight(registerPhoneLayout, true);
                Bundle bundle = new Bundle();
                // The current abbreviation is passed under countryDefaultGeoAbbr only after a
                // country has been chosen.
                if (country != null) {
                    bundle.putString(BundleKeys.countryDefaultGeoAbbr, country.geo_country_abbr);
                }
                // Request code 60005 must match the check in onActivityResult, or the chosen
                // country is ignored.
                SimpleBackNavigator.startSimpleBackForResult(
                        this,
                        60005,
                        SimpleBackPage.SELECT_COUNTRY,
                        bundle);
                break;
            }
            case R.id.register_button_phone: {
                // Clearing focus fires the field's focus listener if it had focus, which sets the
                // row back to its inactive look.
                updateFocus(registerPhone, false);
                // false marks a first send, and the resend handler below passes true with the same
                // inputs. If no country has been chosen, the country code is sent as an empty
                // string.
                presenter.sendCode(registerPhone.getText().toString().trim(),
                        getCountryCode(),
                        false);
                break;
            }
            case R.id.register_send_code_again: {
                updateFocus(registerCode, false);
                presenter.sendCode(registerPhone.getText().toString().trim(),
                        getCountryCode(),
                        true);
                break;
            }
            case R.id.register_button_code: {
                updateFocus(registerCode, false);
                submitCode();
                break;
            }
            case R.id.register_button_pwd: {
                // Both password fields lose focus, which resets both rows through their focus
                // listeners.
                updateFocus(registerPwd, false);
                updateFocus(registerPwdAgain, false);
                // Both entries go to the presenter trimmed; this screen does no matching of its
                // own.
                presenter.fixPwd(registerPwd.getText().toString().trim(),
                        registerPwdAgain.getText().toString().trim());
                break;
            }
            case R.id.back: {
                backStep();
                break;
            }
        }
    }

    /**
     * Requesting or clearing focus fires the focus listener installed in init whenever the field's
     * focus actually changes.
     */
    private void updateFocus(EditText editText, boolean focus) {
        if (editText == null) {
            return;
        }
        if (focus) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }

    /**
     * A focused row gets the highlight foreground and no background. An unfocused row gets the
     * inactive background and no foreground, which also removes any red foreground from
     * setErrorHighlight. Every call hides the general error.
     */
    private void setFocusHighlight(View focusView, boolean focus) {
        if (focusView == null) {
            return;
        }
        focusView.setForeground(focus ? getDrawable(R.drawable.highlight) : null);
        focusView.setBackground(!focus ? getDrawable(R.drawable.inactive) : null);
        registerError.setVisibility(View.GONE);
    }

    /**
     * Only the foreground changes, so the row keeps its background until the next
     * setFocusHighlight call replaces the red mark.
     */
    private void setErrorHighlight(View focusView) {
        if (focusView == null) {
            return;
        }
        focusView.setForeground(getDrawable(R.drawable.highlight_error));
    }

    /**
     * The back key follows the same step history as the back control instead of closing the screen
     * at once.
     */
    @Override
    public void onBackPressed() {
        backStep();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FixPwdActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Null until the picker returns a country. Until then getCountryCode yields an empty string.
     */
    private Country country;

    private String getCountryCode() {
        return country == null ? "" : country.getCode();
    }

    /**
     * The label is the abbreviation followed by the code in brackets: abbr AB and code 12 show
     * AB(+12). The argument must be non-null, and onActivityResult checks this before calling.
     */
    private void setCountry(Country country) {
        this.country = country;
        String countryTip = country.getAbbr() + "(+" + country.code + ")";
        registerCountry.setText(countryTip);
    }

    @Override
    public void showItem(int resultCode, String msg) {
        // Code 700 steps back first, so showWarning reads the updated step and marks the previous
        // row. Example: at step 2 the message lands on the phone row.
        if (resultCode == 700) {
            backStep();
        }
        showWarning(msg);
    }

    @Override
    public void showEmpty() {
        ToastHelper.showToastRes(this, R.string.empty_data);
        finish();
    }

    /**
     * Maps each visited step to its depth. The first step is 1, and each recorded move stores the
     * current depth plus one. backStep reads the history from the insertion order. A put on a key
     * already present updates its depth but keeps its old position.
     */
    private Map<Integer, Integer> stepVisits = new LinkedHashMap<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_fix_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        presenter = new FixPwdPresenter();
        presenter.attachView(this);
        init();
        // Seeds the first step at depth 1. Without this entry, backStep and setChecked would fail
        // when unboxing a missing value.
        stepVisits.put(1, 1);
    }

    @Override
    protected void onPermissionsReady() {

    }

    /**
     * Installs focus and text listeners that keep row highlights and button enablement in line
     * with the input.
     */
    private void init() {
        registerPhone.setOnFocusChangeListener((v, hasFocus) ->
                setFocusHighlight(registerPhoneLayout, hasFocus));
        registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counted before trimming: 6 characters keep the button disabled and 7 enable it.
                registerButtonPhone.setEnabled(s.toString().length() > 6);
            }
        });

        registerCode.setOnFocusChangeListener((v, hasFocus) ->
                setFocusHighlight(registerCodeLayout, hasFocus));
        registerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requires exactly six characters; 5 or 7 disable the button.
                registerButtonCode.setEnabled(s.toString().length() == 6);
            }
        });
        // Focusing the first password field highlights only its own row, hides the password error
        // and sets the second row inactive.
        registerPwd.setOnFocusChangeListener((v, hasFocus) -> {
            setFocusHighlight(registerPwdLayout1, hasFocus);
            registerPwdError.setVisibility(View.GONE);
            setFocusHighlight(registerPwdLayout2, false);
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
                // Both fields need at least 8 characters. This field is counted untrimmed and the
                // other trimmed, so 8 and 8 enable the button while 8 and 7 disable it. The
                // watcher below applies the same rule from the other side.
                registerButtonPwd.setEnabled(s.toString().length() > 7
                        && pwdAgain.length() > 7);
            }
        });
        // The second field lights both rows together and sets both inactive when it loses focus.
        registerPwdAgain.setOnFocusChangeListener((v, hasFocus) -> {
            setFocusHighlight(registerPwdLayout2, hasFocus);
            setFocusHighlight(registerPwdLayout1, hasFocus);
            registerPwdError.setVisibility(View.GONE);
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
                registerButtonPwd.setEnabled(s.toString().length() > 7
                        && pwd.length() > 7);
            }
        });
    }

    /**
     * Stores the trimmed code and moves straight to step 3 with record true, so back returns to
     * the code step.
     */
    public void submitCode() {
        presenter.setFixPwdCode(registerCode.getText().toString().trim());
        setChecked(3, true);
    }

    @Override
    public void showRetry() {
        // Clears the old code and swaps the resend link for a 60,000 ms countdown. When it ends
        // the link returns, so resend is blocked for one minute.
        registerCode.setText("");
        registerSendCodeAgain.setVisibility(View.GONE);
        registerCodeCountDown.setVisibility(View.VISIBLE);
        registerCodeCountDown.start(1 * 60 * 1000);
        registerCodeCountDown.setOnCountdownEndListener(cv -> {
            registerCodeCountDown.setVisibility(View.GONE);
            registerSendCodeAgain.setVisibility(View.VISIBLE);
        });
    }

    /**
     * With record true, the target step is stored at the current depth plus one: moving from step
     * 1 (depth 1) to step 2 stores 2=2. The current step must already be in stepVisits. A step
     * outside 1 to 3 hides every row and leaves the tip unchanged.
     */
    @Override
    public void setChecked(int step, boolean record) {
        if (record) {
            //prepare for next step
            int visitCount = stepVisits.get(this.step);
            stepVisits.put(step, visitCount + 1);
        }

        this.step = step;
        registerError.setText("");
        registerError.setVisibility(View.GONE);

        registerButtonPhone.setVisibility(this.step == 1 ? View.VISIBLE : View.GONE);
        registerPhoneLayout.setVisibility(this.step == 1 ? View.VISIBLE : View.GONE);
        registerButtonCode.setVisibility(this.step == 2 ? View.VISIBLE : View.GONE);
        registerCodeLayout.setVisibility(this.step == 2 ? View.VISIBLE : View.GONE);
        registerButtonPwd.setVisibility(this.step == 3 ? View.VISIBLE : View.GONE);
        registerPwdLayout.setVisibility(this.step == 3 ? View.VISIBLE : View.GONE);

        switch (this.step) {
            case 1:
                registerInfoTip.setText(getString(R.string.please_input_phone_number));
                break;
            case 2:
                registerInfoTip.setText(getString(R.string.please_input_verified_code));
                break;
            case 3:
                registerInfoTip.setText(getString(R.string.set_new_password));
                break;
        }
    }

    /**
     * Shows the message inline in registerPwdError, not as a toast, and marks the first password
     * row red. The first password field's focus listener hides it again.
     */
    @Override
    public void showToast(String msg) {
        setErrorHighlight(registerPwdLayout1);
        registerPwdError.setText(msg);
        registerPwdError.setVisibility(View.VISIBLE);
    }

    /**
     * On step 3 the second password row is marked. setChecked and any focus change hide this
     * message again.
     */
    @Override
    public void showWarning(String msg) {
        registerError.setText(msg);
        registerError.setVisibility(View.VISIBLE);
        switch (this.step) {
            case 1:
                setErrorHighlight(registerPhoneLayout);
                break;
            case 2:
                setErrorHighlight(registerCodeLayout);
                break;
            case 3:
                setErrorHighlight(registerPwdLayout2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK is handled. The country arrives as the
        // serializable COUNTRY extra, and a null one is ignored.
        if (requestCode == 60005
                && resultCode == RESULT_OK) {
            Country result = (Country) data.getSerializableExtra("COUNTRY");
            if (result != null) {
                setCountry(result);
            }
        }
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }
}
