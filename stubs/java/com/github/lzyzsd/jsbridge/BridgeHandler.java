// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry does not serve; it runs on the platform WebView.
package com.github.lzyzsd.jsbridge;

/** Native code that a page calls through WebViewJavascriptBridge.callHandler(name, data, cb). */
public interface BridgeHandler {
  void handler(String data, CallBackFunction function);
}
