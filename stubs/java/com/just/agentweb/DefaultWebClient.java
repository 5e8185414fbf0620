// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

/** Holds how AgentWeb opens links that belong to other apps. */
public final class DefaultWebClient {
  /**
   * Here it only holds the enum; the library's DefaultWebClient is itself a WebViewClient.
   */
  private DefaultWebClient() {
  }

  /** DERECT opens the other app at once, ASK asks the user first, DISALLOW does not open it. */
  public enum OpenOtherPageWays {
    DERECT, ASK, DISALLOW
  }
}
