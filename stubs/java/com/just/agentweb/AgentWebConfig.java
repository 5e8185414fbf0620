// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/** Settings shared by every AgentWeb. */
public final class AgentWebConfig {
  private AgentWebConfig() {
  }

  public static void removeAllCookies(ValueCallback<Boolean> callback) {
    CookieManager.getInstance().removeAllCookies(callback);
  }
}
