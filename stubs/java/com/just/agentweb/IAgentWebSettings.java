// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

import android.webkit.WebSettings;

/** The settings of an AgentWeb's WebView. */
public interface IAgentWebSettings<T extends WebSettings> {
  T getWebSettings();
}
