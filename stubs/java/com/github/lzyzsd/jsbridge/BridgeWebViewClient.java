// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry does not serve; it runs on the platform WebView.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts the bridge script into each loaded page and takes the bridge's yy:// messages, which the
 * page's script sends by pointing a hidden frame at them, away from normal loading.
 */
public class BridgeWebViewClient extends WebViewClient {
  private final BridgeWebView webView;

  public BridgeWebViewClient(BridgeWebView webView) {
    this.webView = webView;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith(BridgeWebView.RETURN_URL)) {
      webView.handleReturnData(url.substring(BridgeWebView.RETURN_URL.length()));
      return true;
    } else if (url.startsWith(BridgeWebView.SCHEME)) {
      webView.flushMessageQueue();
      return true;
    }
    return super.shouldOverrideUrlLoading(view, url);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    webView.injectBridgeScript();
  }
}
