// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

/** The WebView an AgentWeb shows, and the frame it sits in. */
public interface WebCreator {
  WebView getWebView();

  FrameLayout getWebParentLayout();
}
