/*
 * Runs the launch as a chain of callbacks: onCreate ensures a device id and asks for permissions,
 * any permission answer starts the update check and locating, the location manager's service or
 * unavailable callback fetches the config, and the config's success or error calls
 * navigateOnLaunch. navigateOnLaunch goes to the welcome screen, the launch ad or straight on, and
 * every path ends in gotoMain, which builds the main screen's intent from the launch intent and
 * finishes this activity. The configReady flag stops a second config callback from navigating
 * twice, and onDestroy cancels the countdown.
 */
package com.ralleria.customer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ralleria.customer.control.ConfigHelper;
import com.ralleria.customer.control.DeviceTokenHelper;
import com.ralleria.customer.control.UpdateHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.model.adv.LauchAdv;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.sdk.util.DeviceIdUtil;
import com.ralleria.customer.sdk.util.HashUtil;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.ui.welcome.WelcomeActivity;
import com.ralleria.customer.utils.CountdownTimer;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.utils.PreferenceUtils;
import com.sdata.Analytics;

import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The launcher. Asks for the storage and location permissions, starts the update check (its
 * dialog is shown by the main screen), locates the device (or takes the last address) and loads
 * the config for it; then opens the walkthrough on the first run, else the cached launch ad with
 * its countdown, and then the main screen. Push and VIEW launches hand their data and extras on
 * to the main screen.
 */
public class SplashActivityV2 extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,
        CusLocationManager.LocationListener2, ConfigHelper.ConfigCallback {
    private static final int REQUEST_PERMISSIONS = 110;
    /**
     * Matched in onActivityResult; the welcome screen's result code is ignored, so any return goes
     * on to the main screen.
     */
    private static final int REQUEST_WELCOME = 111;
    /**
     * The full set; onPermissionsGranted compares its size with this length to tell a full grant
     * from a partial one.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private ImageView adImg;
    private TextView countDown;
    /**
     * The cached ad on show, if any; openAd does nothing while it is null.
     */
    private LauchAdv launchAdv;
    /**
     * Non-null only for a type 0 ad; cancelled in both gotoMain and onDestroy so it cannot fire
     * after leaving.
     */
    private CountdownTimer countDownTimer;
    /**
     * Set by the first config callback, so navigation runs once even if both fetches report back
     * or success and error both arrive.
     */
    private boolean configReady;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the saved language so this screen's strings match the app
        // language.
        super.attachBaseContext(LanguageUtil.wrapContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adImg = findViewById(R.id.ad_img);
        countDown = findViewById(R.id.count_down);
        // Tapping the ad opens its URL; tapping the countdown skips straight to the main screen.
        adImg.setOnClickListener(v -> openAd());
        countDown.setOnClickListener(v -> gotoMain(null));
        // A device id is made only once: a random UUID is hashed, encoded, uppercased and stored,
        // so later launches keep the same id.
        if (TextUtils.isEmpty(App.getInstance().getDeviceStore().load().getDeviceId())) {
            String uuid = DeviceIdUtil.encode(HashUtil.hash(UUID.randomUUID().toString()));
            App.getInstance().getDeviceStore().setDeviceId(uuid.toUpperCase());
        }
        new DeviceTokenHelper().uploadDeviceInfo();
        // Registered before locating can start in onPermissionsAnswered, so no location callback
        // is missed.
        CusLocationManager.getInstance().addListener(this);
        // With all permissions already held the chain goes on at once; otherwise it resumes from
        // the EasyPermissions callbacks.
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            onPermissionsAnswered();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.tip_permission_denied), REQUEST_PERMISSIONS, PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A partial grant also reports the denied rest, which goes on from there.
        if (perms.size() == PERMISSIONS.length) {
            onPermissionsAnswered();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial still goes on, so the launch never stops for a missing permission.
        onPermissionsAnswered();
    }

    /**
     * Without a location permission the locating reports unavailable, and the last address is used.
     */
    private void onPermissionsAnswered() {
        UpdateHelper.getInstance().checkUpdate();
        if (CusLocationManager.getInstance().getLocation() == null) {
            CusLocationManager.getInstance().startLocating();
        }
    }

    @Override
    protected void onDestroy() {
        CusLocationManager.getInstance().removeAddressListener(this);
        // Cancelled so onFinish cannot start the main screen after this activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The launch cannot be abandoned midway.
    }

    /**
     * Location results are not acted on here; the config fetch waits for onServiceAvailable or
     * onLocationUnavailable.
     */
    @Override
    public void onLocation(Location location) {
    }

    @Override
    public void onFailed(String error) {
    }

    @Override
    public void onServiceAvailable(boolean located) {
        // Both location outcomes fetch the config the same way, and the answer comes back through
        // onSuccess or onError2.
        ConfigHelper.getInstance().fetchConfig(this, true);
    }

    @Override
    public void onLocationUnavailable() {
        // Falls back to the last home address saved as JSON; it is handed on only when it has a
        // location, and the config is fetched either way.
        String last = CustomerPrefs.getString2(this, "home_last_address");
        ReceiveAddress address = TextUtils.isEmpty(last) ? null : new Gson().fromJson(last, ReceiveAddress.class);
        if (address != null && !TextUtils.isEmpty(address.getLocation())) {
            CusLocationManager.getInstance().setPendingAddress(address);
        }
        ConfigHelper.getInstance().fetchConfig(this, true);
    }

    @Override
    public void onSuccess(Config config) {
        navigateOnLaunch();
    }

    @Override
    public void onError2(String message) {
        // The main screen loads the config again, so the launch goes on without it.
        navigateOnLaunch();
    }

    private void navigateOnLaunch() {
        if (configReady) {
            return;
        }
        configReady = true;
        // An empty first-run flag means the walkthrough has not been seen; its return is handled
        // in onActivityResult.
        if (TextUtils.isEmpty(PreferenceUtils.getForeverString(this, "is_first_in"))) {
            startActivityForResult(new Intent(this, WelcomeActivity.class), REQUEST_WELCOME);
            return;
        }
        // The ad cached on an earlier run; with none, the launch goes straight on.
        launchAdv = (LauchAdv) CustomerPrefs.getObject(this, "ad_launch");
        if (launchAdv == null) {
            gotoMain(null);
            return;
        }
        // Exposure is tracked before the image loads, so a failed load still counts as shown.
        Analytics.trackAdExposure(launchAdv.getId(), launchAdv.getUrl(), launchAdv.launch_name);
        findViewById(R.id.loading).setVisibility(View.INVISIBLE);
        // Glide target: a ready image shows the ad, while a failed or cleared load skips it and
        // goes on to the main screen.
        ImageLoader.loadImageTo(this, launchAdv.getImage(), new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                adImg.setImageDrawable(resource);
                adImg.setVisibility(View.VISIBLE);
                showAd();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                gotoMain(null);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                gotoMain(null);
            }
        });
    }

    /**
     * Type 0 counts 3 seconds down and then goes on; other types wait for "skip" to be tapped.
     */
    private void showAd() {
        countDown.setVisibility(View.VISIBLE);
        if (launchAdv.getType() != 0) {
            countDown.setText(R.string.skip);
            return;
        }
        // Shows "3" at once instead of waiting for the first tick.
        updateCountDown(3000);
        // 3000 ms in 1000 ms steps: each tick shows the remaining whole seconds and onFinish goes
        // to the main screen.
        countDownTimer = new CountdownTimer(3000, 1000) {
            @Override
            public void onTick(long millisRemaining, int progress) {
                updateCountDown(millisRemaining);
            }

            @Override
            public void onFinish() {
                gotoMain(null);
            }
        };
        countDownTimer.start();
    }

    private void updateCountDown(long millis) {
        // Integer division drops the fraction: 2999 ms shows 2, and 999 ms shows 0.
        countDown.setText(getString(R.string.countdown, String.valueOf(millis / 1000)));
    }

    /**
     * Only an ad with a URL opens; the main screen routes it.
     */
    private void openAd() {
        if (launchAdv != null && !TextUtils.isEmpty(launchAdv.getUrl())) {
            Analytics.trackAdClick(launchAdv.getId(), launchAdv.getUrl(), launchAdv.launch_name);
            gotoMain(Uri.parse(launchAdv.getUrl()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the walkthrough, whatever its result code, leads on to the main screen.
        if (requestCode == REQUEST_WELCOME) {
            gotoMain(null);
        }
    }

    /**
     * A push launch keeps its action, a VIEW launch (and an ad's URL) goes as the app's own VIEW
     * action; the data URI and the extras go along.
     */
    private void gotoMain(@Nullable Uri adUrl) {
        // A later call, such as the countdown finishing after a skip tap, returns here once finish
        // has run.
        if (isFinishing()) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Analytics.trackLaunchEnd(this);
        Intent launch = getIntent();
        Intent intent = new Intent(this, MainActivityV2.class);
        // If the main screen is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(launch);
        // An ad URL takes precedence over the launch action; any other launch action leaves the
        // intent with no action or data set.
        if (adUrl != null) {
            intent.setAction("au.com.ralleria.customer.ACTION_VIEW").setData(adUrl);
        } else if ("au.easi.com.action.PUSH".equals(launch.getAction())) {
            intent.setAction(launch.getAction()).setData(launch.getData());
        } else if (Intent.ACTION_VIEW.equals(launch.getAction())) {
            intent.setAction("au.com.ralleria.customer.ACTION_VIEW").setData(launch.getData());
        }
        startActivity(intent);
        // Finished so that back from the main screen does not return here.
        finish();
    }
}
