/*
 * Shows a share page for one order and exposes a native object whose share call routes to a link,
 * an image share or the upload page. startWithOrderId puts the order id in the intent. getUrl
 * builds the page address from that id and also stores it for share to pass on to the upload page
 * later. A user who is not logged in is sent to login first, and onActivityResult then recreates
 * the screen or closes it.
 */
package com.ralleria.customer.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.ParamKeys;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.just.agentweb.AgentWeb;

import java.util.Comparator;
import java.util.HashMap;

public class UploadWechatWebActivity extends BaseWebActivity {

    /**
     * Stays 0 until getUrl reads the intent; share type 3 passes whatever value it holds at that
     * point.
     */
    private int orderId = 0;

    public static void startWithOrderId(Context context, int orderId) {
        Intent intent = new Intent(context, UploadWechatWebActivity.class);
        intent.putExtra("UPLOAD_ORDER_ID", orderId);
        context.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        agentWeb.getJsInterfaceHolder().addJavaObject("native", new ShareBridge(agentWeb, this));

        // 110: login request code
        if (!App.getInstance().isLoggedIn()) {
            startActivityForResult(new Intent(this, LoginActivity.class), 110);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity leads here, not only the login request; login state decides the
        // outcome.
        if (App.getInstance().isLoggedIn()) {
            this.recreate();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMenuEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public String getUrl() {
        // A data URI on the intent replaces this default. The id is appended with no separator,
        // e.g. the default path with id 42 ends in share_moments/42, and a missing extra appends
        // 0.
        String url = App.getInstance().getBaseUrl() + "weixin/share_moments/";

        Uri uri = getIntent().getData();
        if (uri != null) {
            url = uri.toString();
        }

        this.orderId = getIntent().getIntExtra("UPLOAD_ORDER_ID", 0);
        return url + orderId;
    }

    private class ShareBridge {
        private Context context;

        public ShareBridge(AgentWeb agentWeb, Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void share(final String img, int type, String url) {
            if (!TextUtils.isEmpty(url)) {
                ItemRouter.openItem(context ,url);
                return;
            }

            if (type == 1) {
                String shareUrl = String.format("au.com.ralleria.customer://share/image?image=%s&mode=2&channel=1", img);
                ItemRouter.openItem(UploadWechatWebActivity.this, shareUrl);
            } else if (type == 2) {
                String shareUrl = String.format("au.com.ralleria.customer://share/image?image=%s&mode=2&channel=2", img);
                ItemRouter.openItem(UploadWechatWebActivity.this, shareUrl);
            } else if (type == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt(ParamKeys.orderIdKey, orderId);
                SimpleBackNavigator.startSimpleBackWithArgs(context, SimpleBackPage.UPLOAD_WECHAT, bundle);
            } else {
                ToastHelper.showToastIfNotEmpty(UploadWechatWebActivity.this,
                        getString(R.string.unsupported_action),
                        Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Orders maps by their simpleName values in String order; a first map without that key throws
     * NullPointerException.
     */
    static class SimpleNameComparator implements Comparator<HashMap<String, String>> {
        final UploadWechatWebActivity activity;

        SimpleNameComparator(UploadWechatWebActivity activity) {
            this.activity = activity;
        }

        @Override
        public int compare(HashMap<String, String> map, HashMap<String, String> map2) {
            return map.get("simpleName").compareTo(map2.get("simpleName"));
        }
    }
}
