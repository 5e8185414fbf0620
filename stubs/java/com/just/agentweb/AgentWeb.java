// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve; it runs on the platform WebView.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView set up by a builder chain: put in a parent view (inside the host's own IWebLayout if
 * given) under a thin progress bar, with the host's page and chrome clients, extra headers for
 * chosen sites, an error view for a failed main page, and the host's way of opening links that
 * belong to other apps.
 */
public class AgentWeb implements WebCreator, IAgentWebSettings<WebSettings>, IUrlLoader,
    JsInterfaceHolder, WebLifeCycle {

  public enum SecurityType {
    DEFAULT_CHECK, STRICT_CHECK
  }

  private final Activity activity;
  private final CommonBuilder builder;
  private final FrameLayout webParent;
  private final WebView webView;
  private final ProgressBar indicator;
  private View errorView;

  private AgentWeb(CommonBuilder builder) {
    this.builder = builder;
    activity = builder.activity;
    webParent = new FrameLayout(activity);
    View target;
    WebView layoutWebView = builder.webLayout == null ? null : builder.webLayout.getWebView();
    if (layoutWebView != null) {
      webView = layoutWebView;
      target = builder.webLayout.getLayout();
    } else {
      webView = builder.webView != null ? builder.webView : new WebView(activity);
      target = webView;
    }
    webParent.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    if (builder.useIndicator) {
      indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
      int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
      indicator.setMax(100);
      indicator.setVisibility(View.GONE);
      webParent.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
          Gravity.TOP));
    } else {
      indicator = null;
    }
    if (builder.parentLayoutParams != null) {
      builder.parent.addView(webParent, builder.parentLayoutParams);
    } else {
      builder.parent.addView(webParent);
    }
  }

  public static AgentBuilder with(Activity activity) {
    return new AgentBuilder(activity);
  }

  public static AgentBuilder with(Fragment fragment) {
    return new AgentBuilder(fragment.requireActivity());
  }

  /** Applies the default settings and installs the clients. */
  void ready() {
    // Only these four settings are applied here; the library's own defaults also set cache mode,
    // text zoom, file access and more.
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
    client.agentWeb = this;
    webView.setWebViewClient(client);
    WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
    chromeClient.agentWeb = this;
    webView.setWebChromeClient(chromeClient);
  }

  // ---- the parts callers reach through the getters ----

  public WebCreator getWebCreator() {
    return this;
  }

  public IAgentWebSettings<WebSettings> getAgentWebSettings() {
    return this;
  }

  public IUrlLoader getUrlLoader() {
    return this;
  }

  public JsInterfaceHolder getJsInterfaceHolder() {
    return this;
  }

  public WebLifeCycle getWebLifeCycle() {
    return this;
  }

  @Override
  public WebView getWebView() {
    return webView;
  }

  @Override
  public FrameLayout getWebParentLayout() {
    return webParent;
  }

  @Override
  public WebSettings getWebSettings() {
    return webView.getSettings();
  }

  /** Loads url, with the extra headers given for its site, if any. */
  @Override
  public void loadUrl(String url) {
    Map<String, String> headers = builder.headers.get(siteOf(url));
    if (headers != null && !headers.isEmpty()) {
      webView.loadUrl(url, headers);
    } else {
      webView.loadUrl(url);
    }
  }

  @Override
  public void reload() {
    webView.reload();
  }

  @Override
  public JsInterfaceHolder addJavaObject(String name, Object object) {
    webView.addJavascriptInterface(object, name);
    return this;
  }

  @Override
  public void onResume() {
    webView.onResume();
    webView.resumeTimers();
  }

  @Override
  public void onPause() {
    webView.onPause();
    webView.pauseTimers();
  }

  @Override
  public void onDestroy() {
    webView.stopLoading();
    if (webView.getParent() instanceof ViewGroup) {
      ((ViewGroup) webView.getParent()).removeView(webView);
    }
    webView.removeAllViews();
    webView.destroy();
  }

  /** Goes back in the page history; false when there is nothing to go back to. */
  public boolean back() {
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  public AgentWeb clearWebCache() {
    webView.clearCache(true);
    return this;
  }

  public void destroy() {
    onDestroy();
  }

  // ---- called by the clients ----

  void setProgress(int progress) {
    if (indicator != null) {
      indicator.setProgress(progress);
      indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
  }

  /** Shows the builder's error layout over the page; tapping its click view reloads. */
  void showErrorView() {
    if (builder.errorLayoutRes == 0) {
      return;
    }
    if (errorView == null) {
      errorView = LayoutInflater.from(activity).inflate(builder.errorLayoutRes, webParent, false);
      View clickView = builder.errorClickViewId == 0 ? null : errorView.findViewById(builder.errorClickViewId);
      (clickView != null ? clickView : errorView).setOnClickListener(v -> {
        errorView.setVisibility(View.GONE);
        webView.reload();
      });
      webParent.addView(errorView);
    }
    errorView.setVisibility(View.VISIBLE);
  }

  /**
   * Handles a link whose scheme is not a web one by opening the app it belongs to, as
   * setOpenOtherPageWays says. Returns whether the WebView must not load the link itself.
   */
  boolean handleOtherPage(String url) {
    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme();
    if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
        || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
      return false;
    }
    if (builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) {
      return builder.interceptUnknownUrl;
    }
    Intent intent;
    try {
      intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, uri);
    } catch (URISyntaxException e) {
      return builder.interceptUnknownUrl;
    }
    ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
    if (info == null) {
      return builder.interceptUnknownUrl;
    }
    if (builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
      new AlertDialog.Builder(activity)
          .setTitle(info.loadLabel(activity.getPackageManager()))
          .setPositiveButton(android.R.string.ok, (dialog, which) -> startOtherPage(intent))
          .setNegativeButton(android.R.string.cancel, null)
          .show();
    } else {
      startOtherPage(intent);
    }
    return true;
  }

  private void startOtherPage(Intent intent) {
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // The app went away between the look-up and the tap.
    }
  }

  private static String siteOf(String url) {
    Uri uri = Uri.parse(url);
    return uri.getScheme() + "://" + uri.getAuthority();
  }

  // ---- builder ----

  public static class AgentBuilder {
    private final Activity activity;

    AgentBuilder(Activity activity) {
      this.activity = activity;
    }

    public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      return new IndicatorBuilder(new CommonBuilder(activity, parent, layoutParams));
    }
  }

  public static class IndicatorBuilder {
    private final CommonBuilder builder;

    IndicatorBuilder(CommonBuilder builder) {
      this.builder = builder;
    }

    public CommonBuilder useDefaultIndicator() {
      builder.useIndicator = true;
      return builder;
    }

    public CommonBuilder closeIndicator() {
      builder.useIndicator = false;
      return builder;
    }
  }

  public static class CommonBuilder {
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams parentLayoutParams;
    private boolean useIndicator;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private WebView webView;
    private IWebLayout webLayout;
    private int errorLayoutRes;
    private int errorClickViewId;
    private boolean interceptUnknownUrl;
    private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
    private final Map<String, Map<String, String>> headers = new HashMap<>();

    CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams parentLayoutParams) {
      this.activity = activity;
      this.parent = parent;
      this.parentLayoutParams = parentLayoutParams;
    }

    public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
      this.webViewClient = webViewClient;
      return this;
    }

    public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
      this.webChromeClient = webChromeClient;
      return this;
    }

    public CommonBuilder setWebView(WebView webView) {
      this.webView = webView;
      return this;
    }

    public CommonBuilder setWebLayout(IWebLayout webLayout) {
      this.webLayout = webLayout;
      return this;
    }

    public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
      errorLayoutRes = layoutRes;
      errorClickViewId = clickViewId;
      return this;
    }

    /**
     * The platform WebView (API 17 and later) already lets pages call only the methods marked
     * with @JavascriptInterface, which is what STRICT_CHECK asks for.
     */
    public CommonBuilder setSecurityType(SecurityType type) {
      return this;
    }

    public CommonBuilder interceptUnkownUrl() {
      interceptUnknownUrl = true;
      return this;
    }

    public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
      openOtherPageWays = ways;
      return this;
    }

    /** Headers sent with every page loaded through the UrlLoader from url's site. */
    public CommonBuilder additionalHttpHeader(String url, Map<String, String> headers) {
      Map<String, String> siteHeaders = this.headers.get(siteOf(url));
      if (siteHeaders == null) {
        siteHeaders = new HashMap<>();
        this.headers.put(siteOf(url), siteHeaders);
      }
      if (headers != null) {
        siteHeaders.putAll(headers);
      }
      return this;
    }

    public PreAgentWeb createAgentWeb() {
      return new PreAgentWeb(new AgentWeb(this));
    }
  }
}
