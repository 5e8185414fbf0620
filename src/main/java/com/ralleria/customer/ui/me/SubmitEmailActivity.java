/*
 * Shows an email form anchored to the bottom of the screen, prefilled with the stored user email,
 * and returns a validated address to the caller. Submit trims the input and shows a toast if it is
 * empty or malformed. Otherwise it finishes with RESULT_OK and the address under the "data" extra.
 * Close finishes without setting a result. Language settings are applied to the configuration
 * before the base context is attached.
 */
package com.ralleria.customer.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.utils.ToastHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubmitEmailActivity extends Activity {
    /**
     * matches() requires the whole string to fit: word characters with optional parts joined by -,
     * + or ., then @, then a domain with optional parts joined by - or ., then a dot and another
     * word part. Example: "a.b@c-d.com" matches, while "a@b" fails because it has no dot segment.
     */
    static Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    public static boolean isValidEmail(String email) {
        // Null and "" are rejected before reaching the matcher, which would throw on null.
        if(email == null || "".equals(email)){
            return false;
        }else{
            Matcher emailMatcher = emailPattern.matcher(email);
            return emailMatcher.matches();
        }
    }

    @OnClick({R.id.close,
            R.id.submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.submit:
                submitEmail();
                break;
            default:
                break;
        }
    }

    private void submitEmail() {
        String email = mEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastHelper.showToastIfNotEmpty(this,
                    getString(R.string.shift_input_order_email), Toast.LENGTH_SHORT);
        } else {
            if (isValidEmail(email)) {
                Intent data = new Intent();
                data.putExtra("data", email);
                setResult(RESULT_OK, data);
                finish();
            } else {
                ToastHelper.showToastIfNotEmpty(this,
                        getString(R.string.comment_new_tip_order_email), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        LanguageUtil.applyLanguage(overrideConfiguration);
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // applyOverrideConfiguration runs before super.attachBaseContext, while resources are not
        // yet created. The override above applies the language to the configuration a second time
        // before passing it on.
        if (Build.VERSION.SDK_INT >= 17) {
            Configuration configuration = newBase.getResources().getConfiguration();
            LanguageUtil.applyLanguage(configuration);
            applyOverrideConfiguration(configuration);
        }
        super.attachBaseContext(LanguageUtil.wrapContext(newBase));
    }

    @BindView(R.id.email)
    EditText mEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_email);
        ButterKnife.bind(this);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        WindowManager wm = win.getWindowManager();
        wm.getDefaultDisplay();
        // Full width, content height and bottom gravity make the window sit as a sheet along the
        // bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Touches outside the window do not close the activity.
        this.setFinishOnTouchOutside(false);

        // The field is prefilled only when a non-empty email was stored; otherwise it keeps its
        // layout default.
        String email = CustomerPrefs.getString2(this, "user_email");
        if (!TextUtils.isEmpty(email)) {
            mEmail.setText(email);
        }
    }
}
