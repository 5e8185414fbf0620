// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

/** Hands the host's lifecycle on to an AgentWeb's WebView. */
public interface WebLifeCycle {
  void onResume();

  void onPause();

  void onDestroy();
}
