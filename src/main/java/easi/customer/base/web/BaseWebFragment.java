/*
 * Hosts a web page in a fragment with a toolbar, using an AgentWeb instance built around a
 * JsBridge BridgeWebView. newInstance packs headers, user agent, URL, title and close-button flag
 * into arguments, and onCreate unpacks them and reads the navbarHidden and statusBarStyle query
 * parameters from the URL. onCreateView wires the toolbar, then onViewCreated rebuilds the
 * interceptor list, builds the web view and loads the URL. Navigation passes through pageClient:
 * first the bridge, then the UrlHandler list in order, then a custom-scheme hook, and any scheme
 * other than http and https goes to an external activity. Subclasses adjust behaviour through
 * protected hooks, whose boolean forms default to false and whose void forms do nothing.
 */
package easi.customer.base.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import au.com.ralleria.component.design.widget.CommonDialog;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import easi.customer.base.web.databinding.FragmentBaseWebBinding;
import easi.customer.base.web.interceptor.BackUrlHandler;
import easi.customer.base.web.interceptor.IntentUrlHandler;
import easi.customer.base.web.interceptor.MailUrlHandler;
import easi.customer.base.web.interceptor.NavBarUrlHandler;
import easi.customer.base.web.interceptor.OnBackListener;
import easi.customer.base.web.interceptor.PlayStoreUrlHandler;
import easi.customer.base.web.interceptor.TelUrlHandler;
import easi.customer.base.web.interceptor.UrlHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 这是封装的 WebView
 * 的fragment
 */
public class BaseWebFragment extends Fragment implements View.OnClickListener, WebBackHandler {

    /**
     * Created in onViewCreated; pageClient forwards page-finished and URL checks to it first, so
     * URLs the bridge consumes never reach the interceptors.
     */
    protected BridgeWebViewClient bridgeClient;
    /**
     * Built in onViewCreated and given to AgentWeb as its web view; registerJsHandler writes to
     * it, so handlers can only be registered after onViewCreated.
     */
    protected BridgeWebView bridgeWebView;
    protected FragmentBaseWebBinding binding;

    /**
     * Null until onViewCreated builds it; the lifecycle callbacks and goBack check for that.
     */
    private AgentWeb agentWeb;
    private String userAgent;
    private String url;
    private String title;
    private boolean hasCloseButton = true;
    private Map<String, String> headers;
    /**
     * Ordered: the first handler whose prefix occurs in the URL and whose handleUrl returns true
     * wins. It is cleared and refilled on each onViewCreated.
     */
    private List<UrlHandler> interceptors = new ArrayList<>();

    /**
     * From the statusBarStyle query parameter: "1" and "2" pick the two status bar modes when the
     * toolbar is hidden; any other value, or none, leaves the status bar alone.
     */
    private String statusBarStyle;
    /**
     * From the navbarHidden query parameter; only the exact string "1" hides the toolbar after
     * each page load.
     */
    private String navbarHidden;

    private WebViewClient pageClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            bridgeClient.onPageFinished(webView, s);

            // Runs after every finished page, so the toolbar visibility chosen by the start URL's
            // query is applied again on each load.
            updateNavbarVisibility(!TextUtils.equals("1", navbarHidden));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // This overload is funnelled into the string version so both callback forms share one
            // chain of checks.
            return shouldOverrideUrlLoading(webView, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The bridge gets first look; a URL it claims stops here and is neither intercepted
            // nor opened externally.
            if (bridgeClient.shouldOverrideUrlLoading(webView, url)) {
                return true;
            }

            Uri uri = Uri.parse(url);
            for (UrlHandler handler : interceptors) {
                // The prefix test is a substring match anywhere in the URL, not only at its start;
                // a handler that matches but returns false lets the loop continue.
                if (url.contains(handler.getUrlPrefix()) && handler.handleUrl(webView, url)) {
                    return true;
                }
            }

            // Only this exact scheme reaches the shouldOverrideCustomScheme hook; if the hook
            // returns false, the URL falls through to the external-intent branch below.
            if (TextUtils.equals("au.com.ralleria.customer", uri.getScheme())) {
                if (shouldOverrideCustomScheme(url)) {
                    return true;
                }
            }

            //支持https、http和其他自定义的scheme
            if (!(uri.getScheme().equalsIgnoreCase("http")
                    || uri.getScheme().equalsIgnoreCase("https"))) {
                // Any other scheme opens through an ACTION_VIEW intent limited to browsable
                // activities, with component and selector cleared so the system resolves the
                // target from the URI alone. Returning true whatever happens keeps the WebView
                // from loading the URL itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Plain http and https loads fall back to the library client's default handling.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // A page that opens a new window gets a child WebView whose navigation is redirected
            // into the main view. The new content therefore loads in place rather than in a
            // separate window.
            WebView childView = new WebView(view.getContext());
            childView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    WebView webView = agentWeb.getWebCreator().getWebView();
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    return true;
                }
            });
            // Handing the child view back through the message's transport and sending it completes
            // the WebView new-window request.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                // Shows the alert text in a one-button dialog, and the script waits until confirm
                // is called. If building the dialog throws, returning false lets WebView apply its
                // default handling.
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity(), 1);
                builder.setContent(message);
                builder.setPositiveListener(alert -> {
                    result.confirm();
                    alert.dismiss();
                });
                builder.create().show();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Starts false so that a failed dialog build returns false and WebView handles the
            // confirm itself.
            boolean res = false;
            try {
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity(), 0);
                builder.setContent(message);
                builder.setPositiveListener(alert -> {
                    result.confirm();
                    alert.dismiss();
                });
                builder.setNegativeListener(alert -> {
                    result.cancel();
                    alert.dismiss();
                });
                builder.create().show();
                res = true;
            } catch (Exception e) {
            }
            return res;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The toolbar title follows each page's document title, replacing the title passed in
            // the arguments.
            binding.toolbarTitle.setText(title);
        }
    };

    /**
     * Hiding the toolbar also applies statusBarStyle; showing it leaves the status bar flags as
     * they are.
     */
    private void updateNavbarVisibility(boolean visible) {
        binding.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            if (TextUtils.equals("1", statusBarStyle)) {
                setStatusBarStyle(false);
            } else if (TextUtils.equals("2", statusBarStyle)) {
                setStatusBarStyle(true);
            }
        }
    }

    private void showMoreMenu(View anchor) {
        View menuView = View.inflate(getContext(), R.layout.layout_web_menu_popup, null);
        PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Each action is shown and wired only when its hook returns true; otherwise it keeps the
        // popup layout's own visibility.
        if (shouldShowMenuActions12()) {
            menuView.findViewById(R.id.web_menu_action1).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.web_menu_action2).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.web_menu_action1).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onMenuAction1(popupWindow);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            menuView.findViewById(R.id.web_menu_action2).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onMenuAction2(popupWindow);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (shouldShowMenuAction3()) {
            menuView.findViewById(R.id.web_menu_action3).setVisibility(View.VISIBLE);
            menuView.findViewById(R.id.web_menu_action3).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openInBrowser(popupWindow);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // The menu drops below the anchor, shifted up 24 pixels so it overlaps it.
        popupWindow.showAsDropDown(anchor, 0, -24);
    }

    /**
     * Arguments survive fragment recreation; headers go in as a Serializable HashMap, which
     * onCreate casts back to a Map.
     */
    public static BaseWebFragment newInstance(HashMap<String, String> headers, String userAgent, @NonNull String url, String title, boolean hasClose) {
        BaseWebFragment fragment = new BaseWebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("header", headers);
        bundle.putString("ua", userAgent);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("has_close", hasClose);

        fragment.setArguments(bundle);
        return fragment;
    }

    // -- 继承相关的方法
    protected void onMenuAction1(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    protected void onMenuAction2(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    /**
     * Only usable after onViewCreated, since bridgeWebView is null before it.
     */
    protected void registerJsHandler(@NonNull String jsHandlerName, @NonNull BridgeHandler handler) {
        bridgeWebView.registerHandler(jsHandlerName, handler);
    }

    protected void openInBrowser(PopupWindow popupWindow) {
        popupWindow.dismiss();
        // Opens whatever page the web view currently shows, not the start URL, in an external
        // viewer.
        String url = agentWeb.getWebCreator().getWebView().getUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    protected void addInterceptor(UrlHandler handler) {
        interceptors.add(handler);
    }

    /**
     * white sets the light-status-bar flag with a full-screen layout; otherwise it sets a stable
     * full-screen layout without it. Either call replaces all earlier system UI flags on the decor
     * view.
     */
    protected void setStatusBarStyle(boolean white) {
        if (getActivity() == null) {
            return;
        }

        View decorView = getActivity().getWindow().getDecorView();
        if (white) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void setTitle(CharSequence title) {
        binding.toolbarTitle.setText(title);
    }

    protected void setCloseVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the close button's space, so the toolbar layout does
        // not shift.
        binding.toolbarClose.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Runs on each onViewCreated after the list is cleared, and the order here is the order
     * pageClient tries handlers. An override that skips super loses these handlers.
     */
    protected void initInterceptors() {
        addInterceptor(new TelUrlHandler(getContext()));
        addInterceptor(new PlayStoreUrlHandler(getContext()));
        addInterceptor(new MailUrlHandler(getContext()));
        addInterceptor(new IntentUrlHandler(getContext(), headers));
        addInterceptor(new NavBarUrlHandler(binding.toolbar));
        addInterceptor(new BackUrlHandler(new OnBackListener() {
            @Override
            public void onBack(String url) {
                // Close the page only when the web history has nothing left to go back to
                if (!goBack() && shouldInterceptBackPress()) {
                    getActivity().onBackPressed();
                }
            }
        }));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Toolbar back only steps back in web history; it never closes the activity, even when
        // history is empty.
        if (v.getId() == R.id.web_toolbar_back) {
            goBack();
        } else if (v.getId() == R.id.web_toolbar_close) {
            closeActivity();
        } else if (v.getId() == R.id.web_toolbar_menu) {
            onMenuClick(binding.toolbarMenu);
        } else if (v.getId() == R.id.web_toolbar_more) {
            onMoreClick(binding.toolbarMore);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the stored HashMap; headers stays null if no map was passed.
            headers = (Map<String, String>) getArguments().getSerializable("header");
            userAgent = getArguments().getString("ua");
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            hasCloseButton = getArguments().getBoolean("has_close");

            // A parse failure only skips the toolbar and status bar options; both fields then stay
            // null, which keeps the toolbar visible.
            try {
                Uri uri = Uri.parse(url);
                navbarHidden = uri.getQueryParameter("navbarHidden");
                statusBarStyle = uri.getQueryParameter("statusBarStyle");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBaseWebBinding.inflate(inflater, container, false);
        binding.toolbarClose.setOnClickListener(this);
        binding.toolbarBack.setOnClickListener(this);
        binding.toolbarMenu.setOnClickListener(this);
        // The more button is shown and wired only when at least one menu hook is on.
        if (shouldShowMenuAction3() || shouldShowMenuActions12()) {
            binding.toolbarMore.setVisibility(View.VISIBLE);
            binding.toolbarMore.setOnClickListener(this);
        }
        setTitle(title);
        setCloseVisible(hasCloseButton);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing first keeps handlers from being added twice when the view is recreated on the
        // same fragment instance.
        interceptors.clear();
        initInterceptors();
        bridgeWebView = new BridgeWebView(getContext());
        bridgeClient = new BridgeWebViewClient(bridgeWebView);
        // pageClient and chromeClient set here route all navigation and dialogs; the bridge view
        // must already exist to be passed in.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) view, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(pageClient)
                .setWebView(bridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK);
        // Local pages get neither the extra headers nor the user-agent prefix, and they skip
        // onAgentWebReady.
        if (!isLocalPage()) {
            builder.additionalHttpHeader(url, headers);
        }
        // Runs before the instance is created, so subclasses can change any builder option.
        customizeBuilder(builder);

        agentWeb = builder.createAgentWeb().ready().get();
        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false); // 视频直接播放
        if (!TextUtils.isEmpty(userAgent) && !isLocalPage()) {
            // The given agent is put in front of the default string, e.g. "App/1 " followed by the
            // WebView's own agent text.
            webSettings.setUserAgentString(userAgent.concat(webSettings.getUserAgentString()));
        }
        if (!isLocalPage()) {
            onAgentWebReady();
        }
        // The URL loads last, after settings and onAgentWebReady, so the page starts with
        // JavaScript on and any subclass setup done.
        agentWeb.getUrlLoader().loadUrl(url);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected void onMenuClick(TextView menuView) {
        Toast.makeText(getContext(), "H5 menu api", Toast.LENGTH_SHORT).show();
    }

    protected void onMoreClick(View anchorView) {
        showMoreMenu(anchorView);
    }

    public boolean goBack() {
        // True only when AgentWeb had history to step back through. It is false when the view is
        // not built yet, so callers can close the page instead.
        return agentWeb != null && agentWeb.back();
    }

    protected void closeActivity() {
        getActivity().finish();
    }

    protected boolean shouldOverrideCustomScheme(String url) {
        return false;
    }

    protected boolean shouldInterceptBackPress() {
        return false;
    }

    protected boolean shouldShowMenuAction3() {
        return false;
    }

    protected boolean shouldShowMenuActions12() {
        return false;
    }

    protected boolean isLocalPage() {
        return false;
    }

    protected void customizeBuilder(AgentWeb.CommonBuilder builder) {
    }

    protected void onAgentWebReady() {
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
