// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

/** Adds Java objects that the page's JavaScript can call. */
public interface JsInterfaceHolder {
  JsInterfaceHolder addJavaObject(String name, Object object);
}
