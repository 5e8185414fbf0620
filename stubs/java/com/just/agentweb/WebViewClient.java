// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The page client AgentWeb installs: links to other apps' schemes are handled as the builder
 * asked (setOpenOtherPageWays, interceptUnkownUrl) and a failed main page shows the error view.
 */
public class WebViewClient extends android.webkit.WebViewClient {
  AgentWeb agentWeb;

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return agentWeb != null && agentWeb.handleOtherPage(url);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    if (agentWeb != null && request.isForMainFrame()) {
      agentWeb.showErrorView();
    }
  }
}
