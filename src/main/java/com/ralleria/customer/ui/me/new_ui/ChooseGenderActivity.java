/*
 * Loads the user's profile once on create and checks the matching radio button, then treats every
 * later check change as a save. onPick is the one listener for user picks, and the profile
 * callback detaches it while checking the current title, so loading never triggers an update. save
 * maps the checked button back to a gender value through GenderUtils, sends it, and closes the
 * screen on success.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.user.UserInfo;
import com.ralleria.customer.utils.GenderUtils;
import com.ralleria.customer.utils.ToastHelper;

/**
 * Picks the title shown with the user's name (Miss., Ms., Mrs., Mr., Dr.). The current one is
 * checked once the profile loads; picking another saves it and closes the screen.
 */
public class ChooseGenderActivity extends AppCompatActivity {

    private RadioGroup radioGroup;
    /**
     * Held in a field so the same listener can be removed and reattached. RadioGroup reports only
     * a change, so tapping the already checked title calls nothing.
     */
    private final RadioGroup.OnCheckedChangeListener onPick = (group, checkedId) -> save(checkedId);

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseGenderActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gender);
        radioGroup = findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(onPick);
        App.getInstance().getSessionContext().getApiService().getUserInfo(new ProSub<>(new HttpOnNextListener<Result<UserInfo>>() {
            // A failed profile load leaves every button unchecked, and the user can still pick
            // one.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Result<UserInfo> result) {
                // A failed code, missing data or a screen that is already closing leaves the
                // buttons untouched.
                if (result.getCode() != 0 || result.getData() == null || isFinishing()) {
                    return;
                }
                int buttonId = GenderUtils.getButtonId(result.getData().getSex());
                // -1 from getButtonId means the stored value has no button, so nothing is checked.
                if (buttonId != -1) {
                    // Showing the current title is not a pick, so nothing is saved.
                    radioGroup.setOnCheckedChangeListener(null);
                    radioGroup.check(buttonId);
                    radioGroup.setOnCheckedChangeListener(onPick);
                }
            }
        }, this, false));
    }

    private void save(int checkedId) {
        // Scans every GenderUtils value for the one whose button is checkedId. Values with no
        // button (-1) are skipped, and because the loop has no break the last match wins.
        // genderType stays -1 when nothing matches, and then nothing is sent.
        int genderType = -1;
        for (GenderUtils value : GenderUtils.values()) {
            if (value.radioButtionId != -1 && value.radioButtionId == checkedId) {
                genderType = value.genderType;
            }
        }
        if (genderType == -1) {
            return;
        }
        App.getInstance().getSessionContext().getApiService().updateUserGender(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(ChooseGenderActivity.this, getString(R.string.bgx100_net_error), 5);
            }

            @Override
            public void onNext(Result result) {
                // Only code 0 closes the screen. Any other code shows the server's message and
                // keeps the new choice checked.
                if (result.getCode() == 0) {
                    finish();
                } else {
                    ToastHelper.showToastIfNotEmpty(ChooseGenderActivity.this, result.getMessage(), 5);
                }
            }
        }, this, true), genderType);
    }
}
