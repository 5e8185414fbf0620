/*
 * Hosts a web page in a bridged web view and answers JavaScript bridge calls for location, QR
 * scanning, app version, user token, login, cart display and add-to-cart. For location, scanning
 * and logged-out login, the handler stores the bridge callback in a field, starts a system service
 * or another activity, and answers later from the location listener or onActivityResult. Replies
 * are Gson-serialized FunctionResult objects whose first argument is 0. Bridge handlers are
 * registered in onStart, and only when shouldAddHeaders() is true. The activity also listens to
 * the shared OrderCartManager so the cart badge and layout follow cart changes while the page has
 * asked for the cart; it unregisters and stops location updates in onDestroy.
 */
package com.ralleria.customer.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.FunctionResult;
import com.ralleria.customer.model.JsUser;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;
import com.ralleria.customer.uiwest.shop.navfood.FoodDetailControl;
import com.ralleria.customer.uiwest.shop.navfood.JsCartControlBean;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class WebActivity extends BaseWebActivity implements OrderCartManager.CartChangeListener {

    /**
     * Intent extra key under which start() stores the page URL and getUrl() reads it back.
     */
    private static String KEY_URL = "web_url";
    Gson gson = new Gson();
    /**
     * Callback of the latest easi.scan call; a newer call replaces it, so only the most recent
     * page request receives the scanned code.
     */
    CallBackFunction scanCallback;

    /**
     * Callback of an easi.login call made while logged out, answered in onActivityResult for
     * request code 122.
     */
    CallBackFunction loginCallback;


    /**
     * Callback of the latest easi.location call, answered by the listener on the first fix it
     * receives.
     */
    CallBackFunction locationCallback;
    /**
     * Last show flag sent by the page through easi.showCart; onFoodAdded ignores cart changes
     * while it is false.
     */
    private boolean cartVisible;

    private LocationManager locationManager;
    /**
     * One listener instance is registered for both GPS and network, so removing it on the first
     * fix stops both and delivers a single location per request.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
            if (location != null && locationCallback != null) {
                // Latitude and longitude are joined with a comma, e.g. 52.1 and 4.3 give
                // "52.1,4.3".
                String resultLocation = "" + location.getLatitude() + "," + location.getLongitude();
                FunctionResult<String> result = new FunctionResult<>(0, resultLocation);
                String jsonResult = gson.toJson(result);
                locationCallback.onCallBack(jsonResult);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Stores the URL in the intent; getUrl, hasCustomMenu and onCreate all read it from there.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
    }

    @Nullable
    @Override
    public String getUrl() {
        return getIntent().getStringExtra(KEY_URL);
    }

    @Override
    public boolean hasCustomMenu() {
        // Only the query parameter browser with the exact value "1" turns the custom menu on; a
        // missing parameter or any other value gives false.
        Uri uri = Uri.parse(getUrl());
        if (uri != null) {
            String value = uri.getQueryParameter("browser");
            if (TextUtils.equals("1", value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50001: scan request, 122: login request
        if (requestCode == 50001) {
            // A cancelled scan, or a result without data, sends nothing back, so the page's scan
            // request gets no answer.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String code = data.getStringExtra("data");
                    if (scanCallback != null) {
                        FunctionResult<String> result = new FunctionResult<>(0, code);
                        String jsonResult = gson.toJson(result);
                        scanCallback.onCallBack(jsonResult);
                    }
                }
            }
        } else if (requestCode == 122) {
            // The result code is not checked: buildUserJson reports whatever token is stored now,
            // so a cancelled login is still answered with the current logged-out state.
            if (loginCallback != null) {
                loginCallback.onCallBack(buildUserJson());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The query parameter share enables the menu only when it equals "1"; the flag is set
        // before super.onCreate runs.
        Uri uri = Uri.parse(getUrl());
        if (uri != null) {
            String value = uri.getQueryParameter("share");
            if (value != null && value.equals("1")) {
                setMenuEnabled(true);
            }
        }
        super.onCreate(savedInstanceState);

        // Paired with removeListener in onDestroy. The badge is capped, e.g. 150 items show "99+"
        // and 7 items show "7".
        OrderCartManager.getInstance().addListener(this);
        int totalItem = OrderCartManager.getInstance().getTotalCount();
        String cartCountText = totalItem > 99
                ? "99+"
                : String.valueOf(totalItem);
        this.cartCountText.setText(cartCountText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With shouldAddHeaders() false, none of the easi handlers below are registered, so the
        // page's bridge calls get no native answer.
        if (shouldAddHeaders()) {
            registerJsHandlers();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a pending location request so the listener does not outlive the activity.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        OrderCartManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

    }

    private void registerJsHandlers() {
        scrollWebView.registerHandler("easi.location", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                locationCallback = callback;
                startLocationUpdates();
            }
        });
        scrollWebView.registerHandler("easi.scan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                scanCallback = callback;
                startScan();
            }
        });
        scrollWebView.registerHandler("easi.version", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The version is a fixed string, not read from the package.
                FunctionResult<String> result = new FunctionResult<>(0, "2.12.2");
                callback.onCallBack(gson.toJson(result));
            }
        });
        scrollWebView.registerHandler("easi.user", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                callback.onCallBack(buildUserJson());
            }
        });
        scrollWebView.registerHandler("easi.login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // When already logged in, the page is answered at once and no login screen opens.
                if (App.instance.isLoggedIn()) {
                    callback.onCallBack(buildUserJson());
                } else {
                    loginCallback = callback;
                    // Request code 122 is the one onActivityResult matches to answer
                    // loginCallback.
                    LoginActivity.startForResult(WebActivity.this, 122);
                }
            }
        });

        scrollWebView.registerHandler("easi.showCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                JsCartControlBean result = gson.fromJson(data, JsCartControlBean.class);
                // Gson returns null for null or empty input, so such calls are ignored without an
                // answer.
                if (result == null) return;

                // Only a change of the flag has an effect; repeating the same value leaves the
                // layout as it is.
                if (cartVisible != result.show) {
                    cartVisible = result.show;

                    if (cartVisible) {
                        toggleCart();
                    }

                    // The cart layout is shown only when the page wants it and the cart holds at
                    // least one item; otherwise it is hidden.
                    if (cartVisible && OrderCartManager.getInstance().getTotalCount() > 0) {
                        cartLayout.setVisibility(View.VISIBLE);
                    } else {
                        cartLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        scrollWebView.registerHandler("easi.addCart", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Gson gson = new Gson();
                JsCartControlBean result = gson.fromJson(data, JsCartControlBean.class);

                // Only a positive item id starts a load; the callback then gets true or false from
                // FoodDetailControl, and other ids get no answer.
                if (result.itemId > 0) {
                    new FoodDetailControl(WebActivity.this, result.openDetails, new FoodDetailControl.ResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            callback.onCallBack(buildBoolResult(success));
                        }
                    }).loadFoodDetail(result.itemId);
                }
            }
        });
    }

    /**
     * Without a stored token the user is logged out with empty tokens and expiry 0; with a token,
     * the logged-in flag is true only when the access token is non-empty.
     */
    private String buildUserJson() {
        OAuthToken token = App.getInstance().getOAuthContext().load();
        JsUser user;
        if (token == null) {
            user = new JsUser(false, "", "", 0);
        } else {
            user = new JsUser(!TextUtils.isEmpty(token.getAccessToken()), token.getAccessToken(),
                    token.getRefreshToken(), token.getExpiresIn());
        }
        FunctionResult<JsUser> result = new FunctionResult<>(0, user);
        return gson.toJson(result);
    }

    private String buildBoolResult(boolean ok) {
        FunctionResult<Boolean> result = new FunctionResult<>(0, ok, null);
        return gson.toJson(result);
    }

    @Override
    public void onFoodAdded(View view, int deltaCount, int totalCount) {
        if (cartVisible) {
            if (totalCount > 0) {
                cartLayout.setVisibility(View.VISIBLE);
            } else {
                cartLayout.setVisibility(View.GONE);
            }

            String totalCountText = totalCount > 99
                    ? "99+"
                    : String.valueOf(totalCount);
            cartCountText.setText(totalCountText);
        }
    }

    private void toggleCart() {
        // Hides the bar while a drag is starting and shows it again otherwise; called each time
        // the page switches the cart to visible.
        setStateChangeListener(willDrag -> {
            setBarShown(!willDrag);
        });
    }

    private void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // No dialog is built once the activity is finishing, and a BadTokenException from a window
        // that is no longer valid is caught and logged.
        if (!isFinishing()) {
            try {
                builder.setTitle(R.string.location_off_title)
                        .setMessage(R.string.location_off_message)
                        .setPositiveButton(R.string.title_settings, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Request code 121 has no branch in onActivityResult, so after
                                // returning from settings the page must call easi.location again
                                // to get a fix.
                                openLocationSettings();
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        })
                        .setNegativeButton(R.string.location_off_not_now, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                            }
                        }).create().show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        // Returns silently when neither fine nor coarse permission is granted; no permission is
        // requested here and the page callback is not answered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // With GPS off, only the settings dialog is shown and the network provider is not tried.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationDialog();
        } else {
            // Updates at most every 1000 ms and after at least 1 m of movement; the network
            // provider is added when the device has one, and the first fix from either wins.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
            List<String> providers = locationManager.getAllProviders();
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
            }
        }
    }

    private void startScan() {
        Intent intent = new Intent();
        intent.setClass(this, ScanQRActivity.class);
        intent.putExtra(BundleKeys.customerEmailAlias, true);
        // Request code 50001 is matched in onActivityResult to deliver the scanned code to
        // scanCallback.
        startActivityForResult(intent, 50001);
    }

    private void openLocationSettings() {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(settingsIntent, 121);
    }
}
