/*
 * An abstract activity that shows the page from a subclass's getUrl() inside an AgentWeb view and
 * links it to the app. loadData registers the URL handlers and sets up the toolbar. It then reads
 * the navbarHidden, statusBarStyle and thirdParty query options from the start URL, builds and
 * loads the view through initAgentWeb, and registers the WeChat API used by the share menu. Every
 * navigation passes through webViewClient, which hands links to the JS bridge, the handler list,
 * handleAppUri, ItemRouter or outside apps, and lets only http and https pages load in place.
 * Unless thirdParty is 1, requests carry the headers from buildHeaders.
 */
package com.ralleria.customer.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.track.CommonTrackAPI;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.App;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.local.Local;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.ToastHelper;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralleria.customer.R;

import easi.customer.base.web.interceptor.GoBackUrlHandler;
import easi.customer.base.web.interceptor.UrlCallback;
import easi.customer.base.web.interceptor.UrlHandler;

import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseWebActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout mLinearLayout;
    /**
     * Device and location context, loaded in initAgentWeb. buildHeaders and the user agent read
     * it, so it must not be null there.
     */
    Local local;
    protected ScrollWebView scrollWebView;
    @BindView(R.id.title)
    TextView mTitleTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.menu_action)
    TextView mToolbarMenu;
    protected AgentWeb agentWeb;
    protected BridgeWebViewClient jsBridge;
    private IWXAPI wxApi;
    /**
     * Set through setMenuEnabled and read when the options menu is built, so it only affects menus
     * created afterwards.
     */
    private boolean menuEnabled = false;
    /**
     * Consulted in insertion order for each app-scheme link. The first handler whose prefix
     * matches and whose handleUrl returns true ends the routing.
     */
    private List<UrlHandler> interceptors = new ArrayList<>();
    /**
     * The last title the page reported, used as the WeChat share title; it is empty until one
     * arrives.
     */
    private String pageTitle = "";
    private String userAgent = "";
    /**
     * These three hold query values of the start URL and stay null when the value is absent or
     * parsing failed. Null matches none of the values compared later, so the toolbar shows and
     * headers are sent.
     */
    private String navbarHidden;
    private String statusBarStyle;
    private String thirdParty;


    /**
     * Set by a web/menu link and opened when the toolbar menu text is tapped; while it is empty,
     * that tap does nothing.
     */
    String menuUrl = "";

    /**
     * The access token sent as User-Token, or empty when no token is stored.
     */
    String userToken = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_web2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * Handlers added after loadData are checked after the three that loadData registers.
     */
    protected void addInterceptor(UrlHandler urlHandler) {
        interceptors.add(urlHandler);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The callback handler goes first, as the cashier prefix also matches its links.
        addInterceptor(new WebViewCashierClient(this));
        // Catches cashier links not claimed by the handler above.
        addInterceptor(cashierInterceptor);
        // A link this handler accepts acts like the back key: it goes back in web history first,
        // then leaves the activity.
        addInterceptor(new GoBackUrlHandler(new UrlCallback() {
            @Override
            public void onUrl(String url) {
                onBackPressed();
            }
        }));
        // The toolbar title is blanked because the page title is written to mTitleTextView
        // instead.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Steps back through web history before finishing.
                navigateBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        try {
            // Uri.parse throws on a null URL; the catch absorbs this and leaves the three options
            // null.
            navbarHidden = Uri.parse(getUrl()).getQueryParameter("navbarHidden");
            statusBarStyle = Uri.parse(getUrl()).getQueryParameter("statusBarStyle");
            thirdParty = Uri.parse(getUrl()).getQueryParameter("thirdParty");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must follow the query parsing, because shouldAddHeaders, used while the view is built,
        // depends on thirdParty.
        initAgentWeb();


        Config config = ConfigHolder.getInstance().getConfig();
        // Used when the config is missing or has an empty share id.
        String wx_share_id = "YOUR_WECHAT_APP_ID";
        if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
            wx_share_id = config.wx_share_id;
        }
        wxApi = WXAPIFactory.createWXAPI(this, wx_share_id, true);
        wxApi.registerApp(wx_share_id);
    }

    protected void initAgentWeb() {
        // A missing token leaves userToken empty. local is expected to be non-null, because the
        // user agent line reads its language right away.
        OAuthToken token = App.getInstance().getOAuthContext().load();
        local = App.getInstance().getLocalContext().load();
        if (token != null) {
            String accessToken = token.getAccessToken();
            if (accessToken != null) {
                userToken = accessToken;
            }
        }
        scrollWebView = new ScrollWebView(this);
        jsBridge = new BridgeWebViewClient(scrollWebView);
        // Produces the form EasiCustomer/<app version> (android;<OS release>;<device
        // model>;<language>).
        userAgent = "EasiCustomer/2.12.2 (android;" + Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + local.getLanguage() + ")";
        // The view fills mLinearLayout (-1 is MATCH_PARENT) and uses scrollWebView as its WebView.
        // It shows the error layout when the main frame fails, asks before opening other apps, and
        // registers the buildHeaders map for getUrl().
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setWebView(scrollWebView)
                .setMainFrameErrorView(R.layout.webview_error_page, R.id.tv_chat_error)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(createWebLayout())
                .interceptUnkownUrl()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .additionalHttpHeader(getUrl(), buildHeaders())
                .createAgentWeb()
                .ready()
                .get();
        if (shouldAddHeaders()) {
            // Prepends the app user agent to WebView's default string directly, with no separator;
            // this is skipped for thirdParty pages.
            agentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(userAgent.concat(agentWeb.getAgentWebSettings().getWebSettings().getUserAgentString()));
        }

        agentWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        agentWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        agentWeb.getUrlLoader().loadUrl(getUrl());
        // Hands the WebView to the tracking component once loading has begun.
        CommonTrackAPI.getTrackInstance().getAppCommonService().bindH5(agentWeb.getWebCreator().getWebView());
    }

    /**
     * A hook for subclasses; its value goes to setWebLayout, and the base class supplies null.
     */
    protected IWebLayout createWebLayout() {
        return null;
    }

    /**
     * Shows a toast and returns false when WeChat is missing or reports an API level below the
     * required one; both share methods stop on false.
     */
    public boolean checkWeChatAvailable() {
        if (!wxApi.isWXAppInstalled()) {
            ToastHelper.showToastIfNotEmpty(BaseWebActivity.this,
                    getString(R.string.wechat_not_installed_tip), 2);
            return false;
        }
        int apiLevel = wxApi.getWXAppSupportAPI();
        if (apiLevel < 570425345) {
            ToastHelper.showToastIfNotEmpty(BaseWebActivity.this,
                    getString(R.string.wechat_version_too_old), 2);
            return false;
        }

        return true;
    }

    public boolean hasCustomMenu() {
        return false;
    }

    /**
     * True unless thirdParty is exactly "1", so a missing option counts as true.
     */
    protected boolean shouldAddHeaders() {
        return !TextUtils.equals(thirdParty, "1");
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Forwarded by hand because the bridge client is not the WebViewClient installed on
            // the view. The toolbar state is re-applied after every page.
            jsBridge.onPageFinished(webView, url);

            updateToolbarVisibility(!TextUtils.equals("1", navbarHidden));
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer WebViews call this overload; it routes through the string version so both
            // overloads share one path.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //无法解码的链接直接拦截
            try {
                // For example, a URL containing "%zz" makes decode throw, and returning true means
                // the WebView loads nothing.
                URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            // Bridge messages from the page's script are consumed here, before any other routing.
            if (jsBridge.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            Uri uri = Uri.parse(url);
            if ("au.com.ralleria.customer".equals(uri.getScheme())) {
                for (UrlHandler urlHandler : interceptors) {
                    // A handler whose handleUrl returns false lets the next handler try the link,
                    // and then handleAppUri.
                    if (urlHandler.getUrlPrefix() != null && url.startsWith(urlHandler.getUrlPrefix())) {
                        if (urlHandler.handleUrl(view, url)) {
                            return true;
                        }
                    }
                }
                if (!handleAppUri(uri)) {
                    // App links that no handler or handleAppUri consumed go to ItemRouter; the
                    // method then returns true below.
                    ItemRouter.openItem(BaseWebActivity.this, url);
                }
            } else if ("market".equalsIgnoreCase(uri.getScheme())
                    || "play.google.com".equalsIgnoreCase(uri.getHost())) {
                Intent mintent = new Intent(Intent.ACTION_VIEW);
                mintent.setData(uri);
                try {
                    // If the chooser cannot start, the store link is loaded in the WebView with
                    // the app headers instead.
                    Intent chooser = Intent.createChooser(mintent, "");
                    startActivity(chooser);
                } catch (Exception e) {
                    e.printStackTrace();
                    Map<String, String> headers = buildHeaders();
                    view.loadUrl(url, headers);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                    return true;
                }
            } else if (url.startsWith("intent:")) {
                try {
                    Intent intent = new Intent();
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        String fallbackUrl = intent.getStringExtra
                                ("browser_fallback_url");
                        if (TextUtils.isEmpty(fallbackUrl)) {
                            try {
                                Intent intent1 = Intent.parseUri(uri.toString(), 0);
                                intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                                // Adding the browsable category and clearing the component and
                                // selector limit the launch to apps that accept browser links,
                                // rather than a component the page names.
                                intent1.setComponent(null);
                                intent1.setSelector(null);
                                startActivity(intent1);
                                return true;
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reached when the launch fails; the raw intent link is then loaded in
                            // the WebView.
                            Map<String, String> headers = buildHeaders();
                            view.loadUrl(url, headers);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                            return true;
                        } else {
                            //如果有fallback,优先打开fallback链接
                            Map<String, String> headers = TextUtils.equals(Uri.parse(fallbackUrl).getHost(), Uri.parse(getUrl()).getHost()) ? buildHeaders() : new HashMap<>();
                            view.loadUrl(fallbackUrl, headers);
                            SensorsDataAutoTrackHelper.loadUrl2(view, fallbackUrl, headers);
                        }
                    } else {
                        Map<String, String> headers = buildHeaders();
                        view.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                        return true;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    Map<String, String> headers = buildHeaders();
                    view.loadUrl(url, headers);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url, headers);
                    return true;
                }

            } else {
                // tel: links are handed to the dialer. If no app takes them the link is dropped,
                // and true is returned either way.
                if(uri.toString().startsWith("tel:")){
                    Intent call = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(call);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if ("http".equalsIgnoreCase(uri.getScheme())
                        || "https".equalsIgnoreCase(uri.getScheme())) {
                    // Web links are left to AgentWeb's client to decide.
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    try {
                        // Any other scheme goes to whichever app claims it; failures are only
                        // printed.
                        Intent mintent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(mintent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Every branch that has not returned earlier ends here, so the WebView itself never
            // loads these links.
            return true;
        }
    };

    /**
     * Handles app links with authority web. Path /menu sets the toolbar action: query
     * text=Help&show=true&url=U shows Help and remembers U. If show is absent or false, the action
     * is INVISIBLE but keeps its space, and a missing url keeps the previous menuUrl. Path /navbar
     * hides the toolbar only for show=0; any other value, or none, shows it. Returns false for all
     * other links, so ItemRouter takes them.
     */
    private boolean handleAppUri(Uri uri) {
        String path = uri.getPath();
        String host = uri.getAuthority();
        if (TextUtils.equals("/menu", path) &&
                TextUtils.equals("web", host)) {
            String text = "";
            boolean show = false;
            for (String key : uri.getQueryParameterNames()) {
                if (key.equals("text")) {
                    text = uri.getQueryParameter(key);
                }
                if (key.equals("show")) {
                    show = uri.getBooleanQueryParameter(key, false);
                }
                if (key.equals("url")) {
                    menuUrl = uri.getQueryParameter(key);
                }
            }
            mToolbarMenu.setText(text);
            mToolbarMenu.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            return true;
        } else if (TextUtils.equals("/navbar", path) &&
                TextUtils.equals("web", host)) {
            String show = uri.getQueryParameter("show");
            mToolbar.setVisibility(TextUtils.equals("0", show) ? View.GONE : View.VISIBLE);
            return true;
        }
        return false;
    }

    private UrlHandler cashierInterceptor = new UrlHandler() {
        @Override
        public boolean handleUrl(WebView view, String url) {
            // Every occurrence is renamed, so "?return_url=X" becomes "?h5_cancel_return_url=X"
            // before the link is routed.
            if (url.contains("return_url")) {
                url = url.replace("return_url", "h5_cancel_return_url");
            }
            DeepLinkRouter.openUrl(BaseWebActivity.this, url);
            return true;
        }

        @Override
        public String getUrlPrefix() {
            return "au.com.ralleria.customer://cashier";
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // The title is stored only while the title view exists, and shown only when the navbar
            // is not hidden.
            if (mTitleTextView != null) {
                if (!TextUtils.equals("1", navbarHidden)) {
                    mTitleTextView.setText(s);
                }
                pageTitle = s;
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture,
                                      Message resultMsg) {
            // A request for a new window gets a detached WebView whose first navigation is loaded
            // into the main view, so such pages open in place.
            WebView newWebView = new WebView(view.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    WebView mWebView = agentWeb.getWebCreator().getWebView();
                    mWebView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
                    return true;
                }
            });
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }


        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The page waits until result.confirm is called, which the dialog's single button
            // does.
            CommonDialog.Builder builder = new CommonDialog.Builder(BaseWebActivity.this, 1);
            builder.setContent(message);
            builder.setPositiveListener(
                    dialog -> {
                        result.confirm();
                        dialog.dismiss();
                    });
            builder.create().show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // The positive button resolves the confirm as true and the negative button as false.
            CommonDialog.Builder builder = new CommonDialog.Builder(BaseWebActivity.this, 0);
            builder.setContent(message);
            builder.setPositiveListener(
                    dialog -> {
                        result.confirm();
                        dialog.dismiss();
                    });
            builder.setNegativeListener(
                    dialog -> {
                        result.cancel();
                        dialog.dismiss();
                    });
            builder.create().show();
            return true;
        }
    };


    @OnClick({R.id.back, R.id.menu_action})
    public void onActionClick(View view) {
        switch (view.getId()) {
            // This back button finishes at once and skips web history, unlike the toolbar
            // navigation icon.
            case R.id.back:
                finish();
                break;
            case R.id.menu_action:
                if (!TextUtils.isEmpty(menuUrl)) {
                    DeepLinkRouter.openUrl(this, menuUrl);
                }
                break;
        }
    }

    @Override
    protected void onPermissionsReady() {

    }

    @Override
    public void onBackPressed() {
        // Pages back through web history first and leaves the activity only when there is none.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With menuEnabled and a custom menu, web_menu_custom is used; menuEnabled alone uses
        // web_menu; a custom menu alone uses web_custom; with neither, no menu is shown.
        if (menuEnabled && hasCustomMenu()) {
            getMenuInflater().inflate(R.menu.web_menu_custom, menu);
            return true;
        } else if (menuEnabled) {
            getMenuInflater().inflate(R.menu.web_menu, menu);
            return true;
        } else if (hasCustomMenu()) {
            getMenuInflater().inflate(R.menu.web_custom, menu);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            // The web view is torn down before the activity's own teardown.
            agentWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share_friend) {
            shareToWeChatFriend();
        } else if (id == R.id.menu_share_timeline) {
            shareToWeChatMoments();
        } else if (id == R.id.menu_openinbrowser) {
            openInBrowser();
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        // Returns true for every item, so no other handler sees the selection.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) {
            // Forwarded so the WebView pauses and resumes together with the activity.
            agentWeb.getWebCreator().getWebView().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebCreator().getWebView().onResume();
        }
    }

    /**
     * The status bar changes only when the toolbar is hidden: statusBarStyle 1 calls
     * setLightStatusBar(false), 2 calls it with true, and any other value leaves it unchanged.
     */
    private void updateToolbarVisibility(boolean visible) {
        mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        //hide navbar也会影响status bar的样式
        if (!visible) {
            if (TextUtils.equals("1", statusBarStyle)) {
                setLightStatusBar(false);
            } else if (TextUtils.equals("2", statusBarStyle)) {
                setLightStatusBar(true);
            }
        }
    }

    /**
     * Must return the same address on every call, because the query options, headers, fallback
     * host check, sharing and openInBrowser each call it again.
     */
    public abstract String getUrl();

    public AgentWeb getAgentWeb() {
        return agentWeb;
    }

    protected void navigateBack() {
        if (!agentWeb.back()) {
            finish();
        }
    }

    /**
     * Opens the start URL, not the page currently shown, and shows a toast when no app can handle
     * it.
     */
    public void openInBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getUrl()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.error_try_again), 2);
        }
    }

    /**
     * Shares the start URL to a WeChat chat, with the latest page title and the launcher icon as
     * thumbnail. shareToWeChatMoments differs only in its scene.
     */
    public void shareToWeChatFriend() {
        if (!checkWeChatAvailable()) {
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = getUrl();
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = pageTitle;
        msg.description = getString(com.ralleria.customer.R.string.app_name);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        msg.thumbData = bitmapToPngBytes(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);
    }

    public void shareToWeChatMoments() {
        if (!checkWeChatAvailable()) {
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = getUrl();
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = pageTitle;
        msg.description = getString(com.ralleria.customer.R.string.app_name);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        msg.thumbData = bitmapToPngBytes(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);
    }

    private byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // 设置图片格式的名称及质量，100为最高质量（无损压缩）。
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        return out.toByteArray();
    }

    /**
     * Returns, for example, "webpage" followed by the current millisecond count; a null type
     * yields the count alone.
     */
    private String buildTransactionId(final String type) {
        return ((type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis());
    }

    /**
     * Builds a fresh map on every call, empty when shouldAddHeaders is false. City-Id and
     * User-City-ID carry the same city id.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> map = new HashMap<>();
        if (shouldAddHeaders()) {
            map.put("User-Agent-EASI", userAgent);
            map.put("City-Id", local.getCityId());
            map.put("User-City-ID", local.getCityId());
            map.put("User-Language", local.getLanguage());
            map.put("User-Location", local.getLatlng());
            map.put("User-Token", userToken);
            map.put("Device-ID", local.getDeviceId());
            map.put("Device-Location", local.getDeviceLocation());
        }
        return map;
    }

    /**
     * Ignored when the listener is null or initAgentWeb has not yet created scrollWebView.
     */
    protected void setStateChangeListener(ScrollWebView.OnStateChangeListener listener) {
        if (listener != null && scrollWebView != null) {
            scrollWebView.setOnStateChangeListener(listener);
        }
    }

    /**
     * Takes effect the next time the options menu is created.
     */
    public void setMenuEnabled(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
    }
}
