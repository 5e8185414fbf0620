// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry does not serve; it runs on the platform WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose pages can call native handlers by name. The page's bridge script queues
 * messages ({handlerName, data, callbackId}) and signals with a yy:// frame load; the client then
 * fetches the queue, each message goes to its registered handler, and the handler's answer goes
 * back to the page as {responseId, responseData}.
 */
public class BridgeWebView extends WebView {
  static final String SCHEME = "yy://";
  static final String RETURN_URL = "yy://return/_fetchQueue/";
  private static final String TAG = "BridgeWebView";
  private static final String BRIDGE_SCRIPT = "(function() {\n"
      + "  if (window.WebViewJavascriptBridge) { return; }\n"
      + "  var queue = [], callbacks = {}, handlers = {}, seq = 1;\n"
      + "  var frame = document.createElement('iframe');\n"
      + "  frame.style.display = 'none';\n"
      + "  document.documentElement.appendChild(frame);\n"
      + "  function send(message, callback) {\n"
      + "    if (callback) {\n"
      + "      message.callbackId = 'cb_' + (seq++) + '_' + new Date().getTime();\n"
      + "      callbacks[message.callbackId] = callback;\n"
      + "    }\n"
      + "    queue.push(message);\n"
      + "    frame.src = 'yy://__QUEUE_MESSAGE__/';\n"
      + "  }\n"
      + "  var bridge = {\n"
      + "    init: function(handler) { handlers[''] = handler; },\n"
      + "    registerHandler: function(name, handler) { handlers[name] = handler; },\n"
      + "    callHandler: function(name, data, callback) { send({handlerName: name, data: data}, callback); },\n"
      + "    send: function(data, callback) { send({data: data}, callback); },\n"
      + "    _fetchQueue: function() {\n"
      + "      var json = JSON.stringify(queue);\n"
      + "      queue = [];\n"
      + "      frame.src = 'yy://return/_fetchQueue/' + encodeURIComponent(json);\n"
      + "    },\n"
      + "    _handleMessageFromNative: function(json) {\n"
      + "      var message = JSON.parse(json);\n"
      + "      var callback = callbacks[message.responseId];\n"
      + "      if (callback) { delete callbacks[message.responseId]; callback(message.responseData); }\n"
      + "    }\n"
      + "  };\n"
      + "  window.WebViewJavascriptBridge = bridge;\n"
      + "  var event = document.createEvent('Events');\n"
      + "  event.initEvent('WebViewJavascriptBridgeReady');\n"
      + "  event.bridge = bridge;\n"
      + "  document.dispatchEvent(event);\n"
      + "})();";

  private final Map<String, BridgeHandler> handlers = new HashMap<>();

  public BridgeWebView(Context context) {
    super(context);
    init();
  }

  public BridgeWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    getSettings().setJavaScriptEnabled(true);
    setWebViewClient(new BridgeWebViewClient(this));
  }

  public void registerHandler(String handlerName, BridgeHandler handler) {
    if (handler != null) {
      handlers.put(handlerName, handler);
    }
  }

  void injectBridgeScript() {
    evaluateJavascript(BRIDGE_SCRIPT, null);
  }

  /** The page signalled queued messages: ask its script to hand them over. */
  void flushMessageQueue() {
    evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", null);
  }

  /** Runs each handed-over message's handler; encodedQueue is the URL-encoded JSON array. */
  void handleReturnData(String encodedQueue) {
    JSONArray messages;
    try {
      messages = new JSONArray(URLDecoder.decode(encodedQueue, "UTF-8"));
    } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
      Log.w(TAG, "bad message queue", e);
      return;
    }
    for (int i = 0; i < messages.length(); i++) {
      JSONObject message = messages.optJSONObject(i);
      // Replies are skipped, unlike JsBridge, which hands them to the callback of a Java-side
      // callHandler that this stub lacks.
      if (message == null || message.has("responseId")) {
        continue;
      }
      // A message with no handlerName reaches a handler here only if one was registered under the
      // empty name, unlike JsBridge, which sends it to its default handler.
      BridgeHandler handler = handlers.get(message.optString("handlerName"));
      if (handler == null) {
        Log.w(TAG, "no handler for " + message.optString("handlerName"));
        continue;
      }
      String callbackId = message.isNull("callbackId") ? null : message.optString("callbackId");
      String data = message.isNull("data") ? null : message.opt("data").toString();
      handler.handler(data, responseData -> {
        if (callbackId != null) {
          respond(callbackId, responseData);
        }
      });
    }
  }

  private void respond(String callbackId, String responseData) {
    JSONObject response = new JSONObject();
    try {
      response.put("responseId", callbackId);
      response.put("responseData", responseData);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(response.toString()) + ");";
    post(() -> evaluateJavascript(script, null));
  }
}
