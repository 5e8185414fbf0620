/*
 * Thin wrapper that forwards events, login ids, profile properties and WebView binding to the
 * SensorsDataAPI shared instance.
 */
package au.com.ralleria.component.track.service.base;

import android.util.Log;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 把事件交给神策 SDK
 */
public class BaseTrackClient {

  public void track(String eventName, JSONObject properties) {
    // Exceptions from track are logged and swallowed, so a failed send never reaches the calling
    // service. login, profileSet and bindWebView have no such catch.
    try {
      SensorsDataAPI.sharedInstance().track(eventName, properties);
    } catch (Exception e) {
      Log.e("BaseTrackClient", "track " + eventName, e);
    }
  }

  public void login(String loginId) {
    SensorsDataAPI.sharedInstance().login(loginId);
  }

  public void profileSet(JSONObject properties) {
    SensorsDataAPI.sharedInstance().profileSet(properties);
  }

  public void bindWebView(WebView webView) {
    SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
  }
}
