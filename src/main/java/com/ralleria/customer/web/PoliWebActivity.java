package com.ralleria.customer.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.pay.AdyenVerify;

/**
 * Runs the POLi bank payment page of one order. When the page sends the user to the app's result
 * address (any address that is not http or https), the payment is verified with the server and the
 * page closes with RESULT_OK and the extras "state" (1 paid, 0 not) and "msg". Leaving it any other
 * way gives RESULT_CANCELED.
 */
public class PoliWebActivity extends CustomWebViewActivity {

    private static final String EXTRA_ORDER_ID = "order_id";

    private boolean verifying;

    public static void startForResult(Activity activity, int requestCode, String url, String orderId) {
        Intent intent = new Intent(activity, PoliWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateWebContent(Bundle savedInstanceState) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(Uri.parse(url));
            }
        });
    }

    private boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        if (!verifying) {
            verifying = true;
            verify(uri.toString());
        }
        return true;
    }

    private void verify(String resultUrl) {
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        App.getInstance().getHttpManager().getPayApi().poliVerify(
                new ProSub<>(new HttpOnNextListener<Result<AdyenVerify>>() {
                    @Override
                    public void onNext(Result<AdyenVerify> result) {
                        finishWith(result.getCode() == 0 ? 1 : 0, result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishWith(0, e.getMessage());
                    }
                }, this, true), orderId, resultUrl);
    }

    private void finishWith(int state, String msg) {
        Intent data = new Intent();
        data.putExtra("state", state);
        data.putExtra("msg", msg);
        setResult(RESULT_OK, data);
        finish();
    }
}
