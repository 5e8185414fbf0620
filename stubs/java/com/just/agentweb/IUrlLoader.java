// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

/** Loads pages into an AgentWeb's WebView. */
public interface IUrlLoader {
  void loadUrl(String url);

  void reload();
}
