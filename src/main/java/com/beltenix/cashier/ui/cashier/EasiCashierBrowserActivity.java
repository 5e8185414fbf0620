/*
 * Shows a cashier web page in a WebView and reports back to the launching activity through the
 * activity result. URL loading is intercepted: links in the app's own scheme either close the page
 * with RESULT_OK (the cashier_callback host) or are handed to CashierHelper, other non-http links
 * are opened by an external app, and http(s) links load in place. Pop-up windows are folded into
 * the main WebView, and the page closes itself once a load finishes on a transaction close URL.
 * Back navigation walks the web history before leaving.
 */
package com.beltenix.cashier.ui.cashier;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beltenix.cashier.R;
import com.beltenix.cashier.http.CashierHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EasiCashierBrowserActivity extends AppCompatActivity  {
    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleTextView;

    /**
     * The two overloads route almost identically. On recent Android versions WebView calls the
     * request overload and the String one is the older path; only the String one lets the wechat
     * host with path scanQRCode fall through to default handling.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            if (TextUtils.equals(uri.getScheme(), "au.com.ralleria.customer")) {
                if (TextUtils.equals(uri.getHost(), "cashier_callback")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CashierHelper.instance().openWebView(uri.toString());
                }
                return true;
            } else if (!uri.toString().startsWith("http")) {
                try {
                    EasiCashierBrowserActivity.this.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if(TextUtils.equals(uri.getScheme(), "au.com.ralleria.customer")){
                if (TextUtils.equals(uri.getHost(), "cashier_callback")) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                } else if (!TextUtils.equals(uri.getHost(), "wechat") || !TextUtils.equals(uri.getPath(), "scanQRCode")) {
                    CashierHelper.instance().openWebView(url);
                    return true;
                }
            } else if (!uri.toString().startsWith("http")) {
                //自定义scheme 跳转第三方App
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return true;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Turning on multiple-window support makes the WebView call onCreateWindow, so pages that open
     * new windows are redirected by the chrome client set in onCreate.
     */
    private void loadPage(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view.getSettings().setSupportMultipleWindows(true);
        view.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(view, url);
    }

    /**
     * A null url is rejected here because onCreate loads the extra without checking it.
     */
    public static void launchForResult(Activity activity, String url, int requestCode) {
        if (url == null) return;
        Intent intent = new Intent(activity, EasiCashierBrowserActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    protected void setFullScreen(boolean status) {
        View decorView = getWindow().getDecorView();
        if(status) {
            decorView.setSystemUiVisibility(
                    // Dark status bar icons.
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            // Draw the layout behind the status bar.
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        } else {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
    }

    /**
     * A result from any activity started here, whatever its code, turns this page's result into
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_web);
        setFullScreen(true);
        progressBar = (ProgressBar) findViewById(R.id.easi_cashier_web_progress);
        titleTextView = (TextView) findViewById(R.id.easi_cashier_toolbar_title);

        Toolbar toolbar = (Toolbar) findViewById(R.id.easi_cashier_toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar arrow goes back one page when possible and closes the activity only at the
        // start of the history.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    EasiCashierBrowserActivity.this.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        Bundle extras = getIntent().getExtras();
        // Without extras there is no URL, so the page closes before the WebView is set up.
        if (extras == null) {
            finish();
            return;
        }

        String url = extras.getString("url");

        // The close button leaves at once, whatever the web history holds.
        ImageView closeButton = (ImageView) findViewById(R.id.easi_cashier_iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        webView = (WebView) findViewById(R.id.easi_cashier_web_view);
        // Enables DOM storage (localStorage and sessionStorage) for the loaded pages.
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(this.webViewClient);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // This WebView is never shown. Its first navigation is loaded into the main
                // webView instead, so pop-ups and new-window links open in place.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                        return true;
                    }
                });
                ((WebView.WebViewTransport)resultMsg.obj).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // When a load finishes on a transaction close URL, the page closes itself; any
                    // exception from the URL check is logged, so the progress bar is still
                    // updated.
                    if (newProgress == 100) {
                        if (view.getUrl().contains("/v1/transaction/web/close")) {
                            finish();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                progressBar.setProgress(newProgress);
                // The bar hides at 100 percent and shows for any partial progress.
                progressBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles fill the toolbar title, which is cleared in onCreate.
                if (titleTextView != null) {
                    titleTextView.setText(title);
                }
            }
        });

        loadPage(webView, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the web history, and only with no history left
        // does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
