// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A layout of the host's own that holds the WebView AgentWeb shows. */
public interface IWebLayout<T extends WebView, V extends ViewGroup> {
  @NonNull
  V getLayout();

  @Nullable
  T getWebView();
}
