// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry does not serve; it runs on the platform WebView.
package com.github.lzyzsd.jsbridge;

/** Sends a handler's answer back to the page's callback. */
public interface CallBackFunction {
  void onCallBack(String data);
}
