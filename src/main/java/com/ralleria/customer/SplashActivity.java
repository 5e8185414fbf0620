/*
 * Runs the launch screen: it requests storage and location permissions, resolves a location or a
 * saved address, and checks for an app update. Only when both the location/config side and the
 * update side report ready does it route to the welcome screen, a cached launch ad, or the main
 * screen. The two sides report through markReady, which ORs bit flags into pendingFlags and
 * navigates once both bits are set. Location-manager and config callbacks feed the permission bit,
 * while the update request and its dialog feed the update bit. onStart also uploads the push token
 * and the installed-app list, and creates a device id if none is stored.
 */
package com.ralleria.customer;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralleria.customer.control.ConfigHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.util.DeviceIdUtil;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.adv.LauchAdv;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.config.AppsConfigUtil;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.config.UpdateConfig;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.main.MainActivity;
import com.ralleria.customer.ui.welcome.WelcomeActivity;
import com.ralleria.customer.utils.CountdownTimer;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.PreferenceUtils;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.sdk.util.HashUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.sdata.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with the location manager from onCreate until onDestroy; the location, config and
 * permission callbacks implemented here drive the readiness flags.
 */
@Deprecated
class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, CusLocationManager.LocationListener2, ConfigHelper.ConfigCallback {
    @BindView(R.id.ad_img)
    ImageView mAdImg;
    @BindView(R.id.count_down)
    TextView mCountDown;
    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Requested together in one batch; its length (4) is compared against the granted and denied
     * lists to tell a full result from a partial one.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Cached launch ad, set in navigateOnLaunch; chooseAd ignores taps while it is null or has no
     * URL.
     */
    private LauchAdv launchAdv;
    /**
     * Bit set of READY_PERMISSION and READY_UPDATE; navigation runs once it holds both bits, i.e.
     * equals 3.
     */
    private int pendingFlags;
    /**
     * Created only for type-0 ads; while it is null there is no auto-advance and tapping the
     * countdown label is the way on.
     */
    private CountdownTimer countDownTimer;

    /**
     * Set by the location/config path: a fetched config, a location error, or no usable saved
     * address.
     */
    private static final int READY_PERMISSION = 1;
    /**
     * Set when the update check fails, returns nothing to show, or the user dismisses a non-forced
     * update dialog.
     */
    private static final int READY_UPDATE = 2;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before any resources are read, so strings on this screen come
        // from the wrapped context.
        super.attachBaseContext(LanguageUtil.wrapContext(newBase));
    }

    /**
     * No-op: found addresses do not advance the launch sequence.
     */
    @Override
    public void onAddressFound(String displayAddress) {

    }

    @Override
    public void onFailed(String error) {

    }

    @OnClick(R.id.ad_img)
    void chooseAd() {
        // Taps on the image do nothing until an ad with a URL is loaded; a valid tap cancels the
        // countdown first so its onFinish cannot also open the main screen.
        if (launchAdv != null && !TextUtils.isEmpty(launchAdv.getUrl())) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            Analytics.trackAdClick(launchAdv.getId(), launchAdv.getUrl(), launchAdv.launch_name);
            // Opens main with the ad URL as an extra rather than through gotoMain, so neither
            // launch-end tracking nor intent-action forwarding happens on this path.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(MainActivity.openUrlKey, launchAdv.getUrl());
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.count_down)
    void onCancel() {
        // Cancelling stops further ticks, and calling onFinish directly reuses the timer's own
        // navigation, so skipping and timing out behave the same.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        } else {
            // No timer means an ad of a type other than 0, so the skip label navigates by itself.
            mCountDown.setVisibility(View.GONE);
            updateCountDown(0);
            gotoMain();
            finish();
        }
    }

    /**
     * Empty override: back presses are swallowed while the splash is showing, so the launch
     * sequence cannot be abandoned midway.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before content is set, hence this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registered before any permission or location work starts; onDestroy removes it, so
        // callbacks stop once the activity is gone.
        CusLocationManager.getInstance().addListener(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // setNavigationBarColor needs API 21 and setImmersiveUi uses the light-status-bar flag
        // from API 23, hence the two separate guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setImmersiveUi();
        }

    }

    @Override
    protected void onDestroy() {
        CusLocationManager.getInstance().removeAddressListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts the launch sequence after the views are bound, so callbacks that touch mCountDown
        // or loading find them set.
        requestPermissions();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which dispatches it to onPermissionsGranted
        // and onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so the token and app list are sent again, when
        // a token is available, whenever the screen comes back.
        uploadDeviceInfo();
        //gen deviceId
        if (TextUtils.isEmpty(App.getInstance().getDeviceStore().load().getDeviceId())){
            String uuid = UUID.randomUUID().toString();
            uuid = HashUtil.hash(uuid);
            uuid = DeviceIdUtil.encode(uuid);
            uuid = uuid.toUpperCase();
            App.getInstance().getDeviceStore().setDeviceId(uuid);
        }
    }

    /**
     * Always true here, so setImmersiveUi takes the light-status-bar branch; the other branch is
     * reached only through an override.
     */
    protected boolean useImmersiveMode() {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void setImmersiveUi() {
        View decorView = getWindow().getDecorView();
        if (useImmersiveMode()) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Hides the spinner and shows a non-cancellable dialog, so the update bit is set only by a
     * button press or the store-launch failure path.
     */
    private void showUpdateDialog(@NonNull final UpdateConfig config) {
        loading.setVisibility(View.INVISIBLE);
        new AlertDialog.Builder(SplashActivity.this)
                .setTitle(config.getTitle())
                .setMessage(config.getText())
                .setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If opening the store throws, for example when no activity handles the
                        // intent, the user is told and launch continues as if the update were
                        // declined.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.ralleria.customer")));
                            // Finishing without setting READY_UPDATE means navigateOnLaunch is
                            // never reached on this launch.
                            finish();
                        } catch (Exception e) {
                            ToastHelper.showToastIfNotEmpty(SplashActivity.this, getString(R.string.tips_nogp), 5);
                            markReady(READY_UPDATE);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining a forced update closes the splash without navigating;
                        // declining an optional one lets launch proceed.
                        if (config.isForce_update_app()) {
                            finish();
                        } else {
                            markReady(READY_UPDATE);
                        }
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Starts the welcome screen only; the caller finishes this activity.
     */
    private void gotoWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
    }

    private void gotoMain() {
        // Each normal exit to main passes through here, so launch-end tracking fires on each such
        // exit; the ad-click path bypasses it.
        Analytics.trackLaunchEnd(SplashActivity.this);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A push-action intent is forwarded with its action and data unchanged; a VIEW intent is
        // re-sent to main under the app's own view action with the same data.
        if ("au.easi.com.action.PUSH".equals(getIntent().getAction())){
            intent.setAction("au.easi.com.action.PUSH");
            intent.setData(getIntent().getData());
        }
        else if ("android.intent.action.VIEW".equals(getIntent().getAction())){
            intent.setAction("au.com.ralleria.customer.ACTION_VIEW");
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
    }


    /**
     * The callbacks below ignore the request code 110; results arrive through EasyPermissions.
     */
    private void requestPermissions() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.tip_permission_denied), 110, permissions);
        } else {
            // With everything already granted, the full array is passed on, so onPermissionsReady
            // takes its location branch.
            onPermissionsReady(permissions);
        }
    }

    private void requestLocation() {
        // Locating starts only when no location is cached; when one is cached, nothing here sets
        // the permission bit, so progress rests on the location manager's callbacks.
        if (CusLocationManager.getInstance().getLocation() == null) {
            CusLocationManager.getInstance().startLocating();
        }
    }

    private void checkUpdate() {
        App.getInstance().getApiManager().getAppService().getUpdateInfo(new BaseProgressSubscriber<Result<UpdateConfig>>(new HttpOnNextListener<Result<UpdateConfig>>() {
            @Override
            public void onNext(Result<UpdateConfig> updateConfigResult) {
                // Code 0 with data means an update is offered; any other code, a null body, or a
                // network error lets launch continue straight away.
                if (updateConfigResult.getCode() == 0 && updateConfigResult.getData() != null) {
                    showUpdateDialog(updateConfigResult.getData());
                } else {
                    markReady(READY_UPDATE);
                }
            }

            @Override
            public void onError(Throwable e) {
                markReady(READY_UPDATE);
            }
        }));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d("dirty", "onPermissionsGranted: ");
        boolean filter = false;
        // A granted list as long as the request array means all four were granted; otherwise the
        // location branch is taken only if a location permission is listed, e.g. only the two
        // storage permissions granted leads to loadLastAddress instead of locating.
        if (perms.size() != permissions.length) {
            for (String perm : perms) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perm)
                        || Manifest.permission.ACCESS_COARSE_LOCATION.equals(perm)) {
                    filter = true;
                    break;
                }
            }
        } else {
            filter = true;
        }
        if (filter) {
            requestLocation();
        } else {
            loadLastAddress();
        }
        // The update check runs on every path out of here, so the update side of the readiness
        // check is always started.
        checkUpdate();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d("dirty", "onPermissionsDenied: ");
        // Only a full denial of all four is handled here; with a partial denial the granted ones
        // also reach onPermissionsGranted, which drives the flow.
        if (perms.size() == permissions.length) {
            checkUpdate();
            loadLastAddress();
        }
    }

    private void onPermissionsReady(String[] perms) {
        boolean filter = false;
        for (String perm : perms) {
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(perm)
                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(perm)) {
                filter = true;
                break;
            }
        }
        if (filter) {
            requestLocation();
        } else {
            loadLastAddress();
        }
        checkUpdate();
    }

    private void uploadDeviceInfo() {
        // Notification state and language are sent along with the token.
        boolean isEnable = NotificationManagerCompat.from(SplashActivity.this).areNotificationsEnabled();
        String firebaseToken = "";
        try {
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
        }catch (Exception ex){
            // token stays empty
        }

        // An empty token, including one left empty by a failed lookup, skips both the token upload
        // and the installed-app report.
        if (TextUtils.isEmpty(firebaseToken)) {
            return;
        }
        // Results are ignored; this upload does not feed the readiness flags.
        App
                .getInstance()
                .getApiManager()
                .getDeviceService()
                .uploadDeviceToken(new BaseProgressSubscriber<Result>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onNext(Result result) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }), firebaseToken, isEnable, App.getInstance().getLanguageManager().getLanguage());
        if (App.getInstance().shouldReportApps()) {
            PackageManager pm = getPackageManager();
            List<String> apps = new ArrayList<>();
            // Each configured app with a non-empty package is checked for installation;
            // getApplicationInfo throws NameNotFoundException when it is absent, leaving
            // packageInfo null so the app is skipped.
            for (AppsConfigUtil config : AppsConfigUtil.values()) {
                if (!TextUtils.isEmpty(config.getAppPackage())) {
                    ApplicationInfo packageInfo = null;
                    try {
                        packageInfo = pm.getApplicationInfo(config.getAppPackage(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (packageInfo != null) {
                        apps.add(String.valueOf(config.getId()));
                    }
                }
            }
            String json = "";
            // Ids are sent comma-joined, e.g. ids 3 and 7 installed give "3,7"; with none
            // installed an empty string is still uploaded.
            if (!apps.isEmpty()) {
                json = TextUtils.join(",", apps);
            }
            App
                    .getInstance()
                    .getApiManager()
                    .getAppService()
                    .uploadApps(new BaseProgressSubscriber<Result>(new HttpOnNextListener<Result>() {
                        @Override
                        public void onNext(Result result) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }), json);
        }
    }

    private void showAd(LauchAdv advertisement) {
        if (advertisement == null) {
            return;
        }
        mCountDown.setVisibility(View.VISIBLE);
        // Type 0 auto-advances after 3 s with a once-per-second countdown label; other types only
        // show a skip label and wait for a tap on it (onCancel) or on the image (chooseAd).
        if (advertisement.getType() == 0) {
            long countDown = 3000;
            updateCountDown(countDown);
            // Kept in the field so chooseAd and onCancel can cancel it before navigating.
            countDownTimer = new CountdownTimer(countDown, 1000) {
                @Override
                public void onTick(long millisUntilFinished, int percent) {
                    updateCountDown(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    mCountDown.setVisibility(View.GONE);
                    updateCountDown(0);
                    gotoMain();
                    finish();
                }
            };
            countDownTimer.start();

        } else if (advertisement.getType() == 1) {
            mCountDown.setText(R.string.skip);
        } else {
            mCountDown.setText(R.string.skip);
        }


    }

    private void updateCountDown(long u) {
        // Shows whole seconds by integer division: 3000 ms gives 3, 2999 ms gives 2, and 0 gives
        // 0.
        mCountDown.setText(String.format(getResources().getString(R.string.countdown), u / 1000));
    }

    @Override
    public void onSuccess(Config response) {
        // A config fetched after the location service came up counts as the location side being
        // ready.
        markReady(READY_PERMISSION);
    }

    private void markReady(int f) {
        // Bits accumulate across calls, e.g. READY_UPDATE (2) then READY_PERMISSION (1) gives 3,
        // both tests pass, and navigation runs.
        pendingFlags |= f;
        if ((pendingFlags & READY_PERMISSION) > 0 && (pendingFlags & READY_UPDATE) > 0) {
            navigateOnLaunch();
        }
    }

    private void loadLastAddress() {
        // Reads the locally saved last address as a JSON string.
        String last = App.getInstance().getAddressManager().getLocalLastAddress();
        if (TextUtils.isEmpty(last)) {
            markReady(READY_PERMISSION);
        } else {
            ReceiveAddress address = new Gson().fromJson(last, ReceiveAddress.class);
            // An address without a location value is treated like no address; a usable one is
            // handed to the location manager, and the permission bit is left for its callbacks.
            if (address == null || TextUtils.isEmpty(address.getLocation())) {
                markReady(READY_PERMISSION);
            } else {
                CusLocationManager.getInstance().setPendingAddress(address);
            }
        }
    }

    private void navigateOnLaunch() {
        // A non-empty stored "is_first_in" value selects the ad or main path; an empty one sends
        // the user to the welcome screen.
        boolean isFirstInApp = !TextUtils.isEmpty(PreferenceUtils.getForeverString(SplashActivity.this, "is_first_in"));
        if (!isFirstInApp) {
            gotoWelcome();
            finish();
        } else {
            // The cached ad object comes from preferences; exposure is tracked as soon as it
            // exists, before its image is known to load.
            LauchAdv cache = (LauchAdv) CustomerPrefs.getObject(this, "ad_launch");
            this.launchAdv = cache;
            if (launchAdv != null) {
                Analytics.trackAdExposure(launchAdv.getId(), launchAdv.getUrl(), launchAdv.launch_name);
                loading.setVisibility(View.INVISIBLE);
                try {
                    // The ad screen and countdown appear only once the image has loaded. If the
                    // load fails or is cleared, launch goes straight to main, and if loading throws,
                    // nothing navigates.
                    ImageLoader.loadImageTo(this, cache.getImage(), new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Starts showAd with the field, which the image's click handler also
                            // reads.
                            mAdImg.setVisibility(View.VISIBLE);
                            showAd(launchAdv);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            gotoMain();
                            finish();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            gotoMain();
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // No cached ad, so launch goes straight to main.
                gotoMain();
                finish();
            }
        }
    }

    @Override
    public void onError2(String error) {
        // A location error still lets launch go on.
        markReady(READY_PERMISSION);
    }

    @Override
    public void onLocation(Location location) {

    }

    @Override
    public void onLocationUnavailable() {
        // Falls back to the saved address when no location can be obtained.
        loadLastAddress();
    }

    @Override
    public void onServiceAvailable(boolean located) {
        // The fetch reports back to onSuccess, which sets the permission bit.
        ConfigHelper.getInstance().fetchConfig(this, true);
    }
}
