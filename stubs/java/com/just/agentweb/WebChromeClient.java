// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

import android.webkit.WebView;

/** The chrome client AgentWeb installs: page progress drives the top progress indicator. */
public class WebChromeClient extends android.webkit.WebChromeClient {
  AgentWeb agentWeb;

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    // Overrides must call super to move the indicator; the library's need not.
    super.onProgressChanged(view, newProgress);
    if (agentWeb != null) {
      agentWeb.setProgress(newProgress);
    }
  }
}
