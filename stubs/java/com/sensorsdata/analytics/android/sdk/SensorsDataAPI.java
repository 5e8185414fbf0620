// Stand-in for the SensorsData SDK (com.sensorsdata.analytics.android.sdk, not served) event API:
// each call is recorded with the auto-track events (SensorsDataAutoTrackHelper.EVENTS, the latest
// 1000) and written to the log; nothing is sent.
package com.sensorsdata.analytics.android.sdk;

import android.webkit.WebView;

import org.json.JSONObject;

public class SensorsDataAPI {
  private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

  public static SensorsDataAPI sharedInstance() {
    return INSTANCE;
  }

  private void record(String line) {
    SensorsDataAutoTrackHelper.record(line);
  }

  public void track(String eventName, JSONObject properties) {
    record(eventName + " " + (properties == null ? "{}" : properties.toString()));
  }

  public void login(String loginId) {
    record("$SignUp " + loginId);
  }

  public void profileSet(JSONObject properties) {
    record("$profile_set " + properties);
  }

  /**
   * The WebView is left untouched and isSupportJellyBean is ignored, while the SDK sets up its
   * JavaScript bridge on the view.
   */
  public void showUpWebView(WebView webView, boolean isSupportJellyBean) {
    record("$WebViewBind " + (webView == null ? "null" : webView.getClass().getName()));
  }
}
