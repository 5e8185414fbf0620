/*
 * Runs the settings screen: password change, logout, a website link, a version label, and entries
 * for the base URL, device id and a test cashier code, which initView hides. It holds one reusable
 * cashier dialog whose listener turns a valid code into a cashier route, plus a switch that stores
 * the cashier card option. The base URL and device id labels are refreshed in onStart. The URL
 * label is refreshed again whenever a child dialog is dismissed, because the fragment acts as the
 * OnDismissListener those dialogs forward to. Logout ends the payment and chat sessions; after the
 * server confirms, it wipes local data and restarts at the splash screen in a new task.
 */
package com.ralleria.customer.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.SplashActivityV2;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.control.UserCommonTracker;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.sdk.util.HashUtil;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.utils.ChatHelper;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.PreferenceUtils;
import com.ralleria.customer.sdk.util.DeviceIdUtil;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.just.agentweb.AgentWebConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.stripe.android.CustomerSession;

import java.util.UUID;

public class SettingsFragment extends BaseFragment implements DialogInterface.OnDismissListener{

    @BindView(R.id.pwd)
    TextView mPwd;
    @BindView(R.id.base_url_layout)
    LinearLayout mBaseUrlLayout;
    @BindView(R.id.device_id_layout)
    LinearLayout mDeviceIdLayout;
    @BindView(R.id.test_cashier_layout)
    TextView mTestCashierLayout;
    @BindView(R.id.logout)
    BaseButton mLogout;
    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.base_url_text)
    TextView mBaseUrl;
    @BindView(R.id.device_id_text)
    TextView mDeviceId;
    @BindView(R.id.master_card_option)
    Switch mMasterCardOption;

    /**
     * Created once in initView and shown again on each tap, so its confirm listener is attached
     * only once.
     */
    SettingCashierDialog cashierDialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The password and logout entries stay hidden unless the OAuth context loads a non-null
        // value.
        if (App.getInstance().getOAuthContext().load() != null) {
            mPwd.setVisibility(View.VISIBLE);
            mLogout.setVisibility(View.VISIBLE);
        }
        String channel = ServerConfig.isHuaweiBuild() ? "HuaWei" : "GooglePlay";
        // Example: for version name V in preview mode on a non-Huawei build this gives
        // "V(Test)-GooglePlay"; a regular Huawei build gives "V-HuaWei".
        mVersion.setText(TextFormatUtils.getVersionName(getContext()) + (ServerConfig.isPreviewMode() ? "(Test)" : "") + "-" + channel);
        // These three rows start GONE and nothing here shows them, so their click cases cannot be
        // reached by tapping while they stay hidden.
        mBaseUrlLayout.setVisibility(View.GONE);
        mDeviceIdLayout.setVisibility(View.GONE);
        mTestCashierLayout.setVisibility(View.GONE);
        cashierDialog = new SettingCashierDialog();
        cashierDialog.setConfirmListener(new SettingCashierDialog.ConfirmListener() {
            @Override
            public void onConfirm(String inputString) {
                // The dialog passes null both for blank input and for input without the required
                // prefix, so this branch handles both.
                if (TextUtils.isEmpty(inputString)) {
                    ToastHelper.showToastIfNotEmpty(getContext(), "交易号有误！", 5);
                } else {
                    // A valid code such as ss_42 is appended as the txn_no query value of the
                    // cashier route and opened through ItemRouter.
                    ItemRouter.openItem(getContext(), "au.com.ralleria.customer://cashier?txn_no="+inputString);
                }
            }
        });
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write the value back.
        mMasterCardOption.setChecked(CashierUtil.isPlayMasterCardSonic(getContext()));
        mMasterCardOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The choice is stored as the text "true" or "false", not as a boolean.
                PreferenceUtils.putForeverString(getContext(),
                        "cashier_master_card_option",
                        isChecked?"true":"false");
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    @OnClick({R.id.pwd,
            R.id.home,
            R.id.logout,
            R.id.base_url_layout,
            R.id.device_id_layout,
            R.id.test_cashier_layout})
    void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.pwd: {
                changePassword();
            }
            break;
            case R.id.logout: {
                showLogoutConfirm();
            }
            break;
            case R.id.base_url_layout: {
                SettingUrlDialog dialog = new SettingUrlDialog();
                dialog.show(getChildFragmentManager(), "SettingUrlDialog");
            }
            break;
            case R.id.test_cashier_layout: {
                // show() can throw BadTokenException if the window is gone, or
                // IllegalStateException, for example after state is saved or when this same
                // instance is already added. Both are only logged, so the tap is ignored.
                if(cashierDialog!=null){
                    try {
                        cashierDialog.show(getChildFragmentManager(), "settingCashierDialog");
                    } catch (WindowManager.BadTokenException ex) {
                        ex.printStackTrace();
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            break;
            case R.id.device_id_layout: {
                resetDeviceId();
            }
            break;
            case R.id.home: {
                openWebsite();
            }
            break;
            default:
                break;
        }
    }

    /**
     * ACTION_VIEW with an https URI asks a browser to open the page. Any exception, such as no app
     * being able to handle it, is logged and the tap does nothing.
     */
    private void openWebsite() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.app-landing.example/app.html"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void changePassword() {
        SimpleBackNavigator.startSimpleBackWithRedirect(getContext(),
                SimpleBackPage.FIX_PWD,
                null,
                getString(R.string.passwd_update_pwd),
                null);
    }

    private void showLogoutConfirm() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getLifecycleActivity(), 0);
            builder.setTitle(getString(R.string.log_out_confirm));
            builder.setPositiveListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog dialog) {
                    dialog.dismiss();
                    logout2();
                }
            });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        // Checking isFinishing avoids showing a dialog on an activity that is closing, which would
        // fail with a bad window token.
        if (!getLifecycleActivity().isFinishing()) {
            CommonDialog commonDialog = builder.create();
            commonDialog.show();
        }
    }

    /**
     * The client sessions are closed before the server call: first the payment customer session,
     * where an IllegalStateException is ignored, then the chat session. All local cleanup happens
     * only inside onNext.
     */
    private void logout2() {
        try{
            CustomerSession.endCustomerSession();
        }catch (IllegalStateException ex){

        }
        ChatHelper.logoutChat();
        App.getInstance().getSessionContext().getApiService().logout(new ProSub(new HttpOnNextListener() {
            @Override
            public void onNext(Object obj) {
                // Common keys are prefetched using the city id, which is read before local data is
                // cleared below.
                UserCommonTracker.getInstance().prefetchCommonKeys(App.getInstance().getLocalProvider().getCityId());
                SearchHistoryManager.clearAll();
                CustomerPrefs.clear(getContext());
                App.getInstance().getLocalContext().clean();
                App.getInstance().getOAuthContext().clean();
                try {
                    AgentWebConfig.removeAllCookies(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MainLocationControl.getInstance().clearAddress();

                // Reset so the main activity runs its initialization again after the restart.
                MainActivityV2.initialized = false;//清除初始化状态
                final Intent intent = new Intent(getContext(), SplashActivityV2.class);
                // CLEAR_TASK together with NEW_TASK finishes every activity in the current task
                // and starts the splash screen as the root of a new task, so Back cannot return to
                // signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, getContext(), true));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start so changes made elsewhere, such as through the URL dialog,
        // appear when the user returns.
        mBaseUrl.setText(App.getInstance().getSessionContext().getBaseUrl());
        mDeviceId.setText(App.getInstance().getLocalContext().load().getDeviceId());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Called when a child dialog forwards its dismissal; only the base URL label is refreshed.
        mBaseUrl.setText(App.getInstance().getSessionContext().getBaseUrl());
    }

    /**
     * Each tap produces a fresh id: a random UUID, passed through DeviceIdUtil.encode, hashed with
     * HashUtil.hash, then upper-cased. It is stored in the local context and shown.
     */
    private void resetDeviceId() {
        String deviceId = DeviceIdUtil.encode(UUID.randomUUID().toString());
        deviceId = HashUtil.hash(deviceId).toUpperCase();
        App.getInstance().getLocalContext().setDeviceId(deviceId);
        mDeviceId.setText(deviceId);
    }
}
