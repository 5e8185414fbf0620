/*
 * Wraps a web page in a container fragment. The url, title and close flag come from its arguments.
 * On the first resume it reads the stored login token and local settings, builds a user agent and
 * a set of request headers from them, and places a WebFragmentImpl carrying all of these into
 * R.id.fl_container. The firstResume flag orders the two entry points, so onResume makes the first
 * load and initData reloads only after that.
 */
package com.ralleria.customer.web;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.local.Local;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;

import java.util.HashMap;

public class WebFragment extends BaseFragment {
  private String title;
  private String url;
  private boolean hasClose = true;

  //webContent
  private String userAgent;
  private Local local;
  private HashMap<String, String> headers;

  /**
   * Starts empty and is replaced only when a stored token has a non-null access token, so the
   * User-Token header is sent even when no one is signed in.
   */
  private String accessToken = "";


  /**
   * Must run after loadWebContent has set userAgent and local, because every value is read from
   * them; City-Id and User-City-ID both carry the same city id.
   */
  private HashMap<String, String> buildHeaders() {
    HashMap<String, String> headers = new HashMap<>();
    headers.put("User-Agent-EASI", userAgent);
    headers.put("City-Id", local.getCityId());
    headers.put("User-City-ID", local.getCityId());
    headers.put("User-Language", local.getLanguage());
    headers.put("User-Location", local.getLatlng());
    headers.put("User-Token", accessToken);
    headers.put("Device-ID", local.getDeviceId());
    headers.put("Device-Location", local.getDeviceLocation());
    return headers;
  }

  private boolean firstResume = true;

  private void loadWebContent() {
    OAuthToken token = App.getInstance().getOAuthContext().load();
    local = App.getInstance().getLocalContext().load();
    if (token != null) {
      String at = token.getAccessToken();
      if (at != null) {
        this.accessToken = at;
      }
    }
    userAgent = "EasiCustomer/2.12.2 (android;" + Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + local
        .getLanguage() + ")";
    headers = buildHeaders();

    FragmentManager manager = getChildFragmentManager();

    FragmentTransaction transaction = manager.beginTransaction();

    // replace drops any child already in the container, so a reload swaps the old page for a new
    // one built from freshly read headers.
    transaction.replace(R.id.fl_container,
        WebFragmentImpl.newInstance2(headers, userAgent, url, title, hasClose)).commit();
  }

  public static WebFragment newInstance(@NonNull String url, String title, boolean hasClose) {
    WebFragment webFragment = new WebFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("url", url);
    bundle.putSerializable("title", title);
    bundle.putBoolean("has_close", hasClose);
    webFragment.setArguments(bundle);
    return webFragment;

  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      url = getArguments().getString("url");
      title = getArguments().getString("title");
      hasClose = getArguments().getBoolean("has_close");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (firstResume) {
      loadWebContent();
      firstResume = false;
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_web;
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    // Does nothing until onResume has made the first load; after that, every call builds the page
    // again.
    if (!firstResume) {
      loadWebContent();
    }
  }
}
