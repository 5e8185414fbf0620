/*
 * Hosts the login screen by adding LoginFragmentV2 once permissions are ready, and offers static
 * starters that encode where the login came from as intent extras. Those extras are read back
 * later: hasExtraFlag and getDefaultTab expose them, and finish uses them. After a successful
 * login, finish opens the item named by "data". When started for QR scanning, finish posts a
 * cart-clear event and sets RESULT_OK before closing.
 */
package com.ralleria.customer.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;

public class LoginActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForScanQr(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ScanQRActivity", true);
        context.startActivity(intent);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        Intent target = new Intent(fragment.getContext(), LoginActivity.class);
        // Starting through the fragment delivers the result to that fragment's onActivityResult
        // rather than to its activity's.
        fragment.startActivityForResult(target, requestCode);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, String data, String title) {
        // Equivalent to startWithExtras with forPay set to false.
        startWithExtras(context, data, title, false);
    }

    public static void startWithExtras(Context context, String data, String title, boolean forPay) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("title", title);
        // Read back by hasExtraFlag.
        intent.putExtra(BundleKeys.loginForPay, forPay);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        applyStatusBarStyle();
    }

    @Override
    protected void onPermissionsReady() {
        // The fragment is added here rather than in setupContent, so the login UI appears only
        // after onPermissionsReady runs.
        LoginFragmentV2 loginFragmentV2 = new LoginFragmentV2();
        // The tag "LoginFragmentV2" allows the fragment to be found later with findFragmentByTag.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .add(R.id.view_container, loginFragmentV2, "LoginFragmentV2")
                .commit();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    public boolean hasExtraFlag() {
        Intent intent = getIntent();
        // getBooleanExtra already returns the false default when the extra is absent, so the
        // hasExtra check does not change the result.
        if (intent.hasExtra(BundleKeys.loginForPay)) {
            return intent.getBooleanExtra(BundleKeys.loginForPay, false);
        }
        return false;
    }

    /**
     * The tab the login page opens on; 1 is registration. A launch without the extra opens the
     * first tab.
     */
    public int getDefaultTab() {
        return getIntent().getIntExtra("default_tab", 0);
    }

    @Override
    public void finish() {
        Intent intent = getIntent();
        // After a successful login, open the item that required it
        if (intent.hasExtra("data")) {
            // If "data" is present but the user is still not logged in, for example after backing
            // out, no item is opened.
            if (App.getInstance().isLoggedIn()) {
                ItemRouter.openItemWithParam(this, intent.getStringExtra("data"), intent.getStringExtra("title"));
            }
        }

        // The cart-clear event and RESULT_OK are sent whether or not a login happened.
        if (intent.hasExtra("ScanQRActivity")) {
            RxBus.getInstance().post(new RxBus.CartClearEvent());
            setResult(RESULT_OK);
        }
        // setResult has to come before super.finish, or the caller would not receive RESULT_OK.
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the base class; results are not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
