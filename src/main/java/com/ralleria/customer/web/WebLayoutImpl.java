/*
 * Supplies AgentWeb with a pull-to-refresh container holding the web view, both taken from one
 * inflated layout.
 */
package com.ralleria.customer.web;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.just.agentweb.IWebLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WebLayoutImpl implements IWebLayout {

  private final SmartRefreshLayout refreshLayout;
  private final WebView webView;

  public WebLayoutImpl(Activity activity) {
    LayoutInflater inflater = activity.getLayoutInflater();
    // Inflated with no parent. getLayout hands out the refresh layout found inside, and the web
    // view is looked up within it, so R.id.webview must sit under R.id.refresh_layout.
    View rootView = inflater.inflate(R.layout.base_smart_refresh_layout, null);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    webView = refreshLayout.findViewById(R.id.webview);
  }

  @NonNull
  @Override
  public ViewGroup getLayout() {
    return refreshLayout;
  }

  @Nullable
  @Override
  public WebView getWebView() {
    return webView;
  }
}
