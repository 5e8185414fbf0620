/*
 * Runs the web page and bridges its JavaScript calls to native features: once the web view is
 * ready, it registers handlers for location, QR scan, app version, user token and login. Each
 * reply is a FunctionResult with code 0, serialised by Gson. Handlers that must wait for another
 * screen or a permission prompt keep their CallBackFunction in a field, and onActivityResult or
 * onRequestPermissionsResult answers it later. A second request of the same kind replaces the
 * stored callback, so only the latest caller is answered.
 */
package com.ralleria.customer.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.App;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.model.FunctionResult;
import com.ralleria.customer.model.JsUser;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import easi.customer.base.web.BaseWebFragment;
import easi.customer.base.web.interceptor.MenuUrlHandler;
import easi.customer.base.web.interceptor.UrlCallback;
import easi.customer.location.DirectLocation;

import java.util.HashMap;

public class WebFragmentImpl extends BaseWebFragment {


  /**
   * Only one pending callback per feature is held; each is set by its bridge handler and read when
   * the matching result arrives.
   */
  private CallBackFunction scanCallback;
  private CallBackFunction loginCallback;
  private CallBackFunction locationCallback;

  private DirectLocation directLocation;
  private Gson gson = new Gson();


  private static final int REQUEST_CODE_LOCATION = 121;
  private void requestLocation() {

    // The DirectLocation and its listener are created once and reused; the listener reads
    // locationCallback when a fix arrives, so it answers whichever page call came last.
    if (directLocation == null) {
      directLocation = new DirectLocation(getContext());
      directLocation.setStateListener((data) -> {
        // -10000: location permission missing, 2: location obtained
        if (data.getState() == -10000) {
          requestPermissions(DirectLocation.PERMISSIONS, REQUEST_CODE_LOCATION);
        } else if (data.getState() == 2) {
          if (data.getLocation() != null) {
            // Joined as latitude, then longitude, with a comma; for example, 1.5 and 103.8 give
            // "1.5,103.8".
            String latlng =
                data.getLocation().getLatitude() + "," + data.getLocation().getLongitude();
            FunctionResult<String> functionResult = new FunctionResult<>(0,
                latlng);
            String json = gson.toJson(functionResult);
            if (locationCallback != null) {
              locationCallback.onCallBack(json);
            }
          }
        }
      });
    }
    directLocation.startLocation();
  }



  private static final int REQUEST_CODE_SCAN = 50001;

  private void startScan() {
    Intent intent = new Intent();
    intent.setClass(getContext(), ScanQRActivity.class);
    intent.putExtra(BundleKeys.customerEmailAlias, true);
    startActivityForResult(intent, REQUEST_CODE_SCAN);
  }

  private static final int REQUEST_CODE_LOGIN = 122;
  /**
   * Also used by the login handler when a user is already signed in; loggedIn is true only when
   * the stored access token is non-empty.
   */
  private String buildLoginResultJson() {
    OAuthToken token = App.getInstance().getOAuthContext().load();
    JsUser jsUser=  new JsUser(
        !TextUtils.isEmpty(token.getAccessToken()),
        token.getAccessToken(),
        token.getRefreshToken(),
        token.getExpiresIn()
    );
    FunctionResult<JsUser> user = new FunctionResult<>(0, jsUser);
    return gson.toJson(user);
  }




  /**
   * Packs the values built by WebFragment into arguments under the keys header, ua, url, title and
   * has_close; shouldShowMenuAction3 and isLocalPage read the url back from here.
   */
  public static WebFragmentImpl newInstance2(HashMap<String, String> headers, String userAgent,
      @NonNull String url, String title, boolean hasClose) {
    WebFragmentImpl webFragment = new WebFragmentImpl();
    Bundle bundle = new Bundle();
    bundle.putSerializable("header", headers);
   bundle.putString("ua",userAgent);
    bundle.putSerializable("url", url);
    bundle.putSerializable("title", title);
    bundle.putBoolean("has_close", hasClose);
    webFragment.setArguments(bundle);
    return webFragment;
  }

  @Override
  protected boolean shouldOverrideCustomScheme(String customScheme) {
    DeepLinkRouter.openUrl(getContext(), customScheme);
    // Returns true for every scheme after routing it through DeepLinkRouter.
    return true;
  }

  @Override
  protected boolean shouldShowMenuAction3() {
    String url = getArguments().getString("url");
    if (!TextUtils.isEmpty(url)) {
      // True only when the page url carries the query parameter browser with the value 1; any
      // other value, or an empty url, gives false.
      String result = Uri.parse(url).getQueryParameter("browser");
      return TextUtils.equals("1", result);
    }
    return false;
  }

  @Override
  protected void initInterceptors() {
    super.initInterceptors();
    // Urls caught by MenuUrlHandler for the toolbar menu go through the same deep-link routing as
    // custom schemes.
    addInterceptor(new MenuUrlHandler(binding.toolbarMenu, new UrlCallback() {
      @Override
      public void onUrl(String url) {
        shouldOverrideCustomScheme(url);
      }
    }));
  }



  @Override
  protected boolean isLocalPage() {
    String url = getArguments().getString("url");
    if (!TextUtils.isEmpty(url)) {
      String result = Uri.parse(url).getQueryParameter("thirdParty");
      return TextUtils.equals("1", result);
    }
    // Only an empty url falls back to the base rule; a non-empty url without thirdParty=1 always
    // gives false.
    return super.isLocalPage();
  }

  @Override
  protected void onAgentWebReady() {
    super.onAgentWebReady();
    registerJsHandler("easi.location", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction callback) {
        locationCallback = callback;
        requestLocation();
      }
    });
    registerJsHandler("easi.scan", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction callback) {
        scanCallback = callback;
        startScan();
      }
    });
    registerJsHandler("easi.version", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction callback) {
        // Replies with a fixed version string and needs no native state.
        FunctionResult<String> versionResult = new FunctionResult(0,
            "2.12.2");
        String json = gson.toJson(versionResult);
        callback.onCallBack(json);
      }
    });

    registerJsHandler("easi.user", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction callback) {
        OAuthToken token = App.getInstance().getOAuthContext().load();
        // Builds the same user JSON as buildLoginResultJson, whether or not anyone is signed in.
        JsUser user = new JsUser(
            !TextUtils.isEmpty(token.getAccessToken()),
            token.getAccessToken(),
            token.getRefreshToken(),
            token.getExpiresIn()
        );
        FunctionResult<JsUser> userResult = new FunctionResult(0,
            user);
        String json = gson.toJson(userResult);
        callback.onCallBack(json);
      }
    });

    registerJsHandler("easi.login", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction callback) {
        // A signed-in user is answered at once and any earlier pending login callback is dropped;
        // otherwise the callback waits for the login screen's result.
        if (App.userManager.isLoggedIn()) {
          loginCallback = null;
          String json = buildLoginResultJson();
          callback.onCallBack(json);
        } else {
          loginCallback = callback;
          LoginActivity.startForResultFromFragment(WebFragmentImpl.this, REQUEST_CODE_LOGIN);
        }

      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_SCAN) {
      if (resultCode == Activity.RESULT_OK) {
        if (data != null) {
          // A scan result is sent only for RESULT_OK with an Intent; a cancelled scan leaves the
          // page's callback unanswered.
          String result = data.getStringExtra("data");
          if (scanCallback != null) {
            FunctionResult<String> functionResult =
                new FunctionResult<>(0, result);
            String json = gson.toJson(functionResult);
            scanCallback.onCallBack(json);
          }
        }
      }
    } else if (requestCode == REQUEST_CODE_LOGIN) {
      // Answers whatever result code the login screen returned; the JSON reports the token stored
      // at that moment.
      if (loginCallback != null) {
        String json = buildLoginResultJson();
        loginCallback.onCallBack(json);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_CODE_LOCATION) {
      // Counts as granted only when at least one result came back and every one is
      // PERMISSION_GRANTED. An empty array, as when the prompt is interrupted, gives false, and
      // location is then not restarted.
      boolean granted = grantResults.length > 0;
      for (int result : grantResults) {
        if (result != PackageManager.PERMISSION_GRANTED) {
          granted = false;
        }
      }
      if (granted && directLocation != null) {
        directLocation.startLocation();
      }
    }
  }
}
