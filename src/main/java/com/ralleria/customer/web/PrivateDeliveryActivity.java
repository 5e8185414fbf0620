/*
 * Hosts the private delivery web page and exposes a SrDeliveryService object to its JavaScript,
 * along with a header menu that switches to the orders page. setupContent wires up the bridge, the
 * menu, a login check and pull-to-refresh. onBackPressed undoes the menu switch, and
 * onActivityResult rebuilds the screen after login or closes it. setupContent depends on
 * createWebLayout having stored webLayout before it casts that layout. Login can start from
 * setupContent or from the page's getPhoneNumber call, and both return through the same result
 * handler.
 */
package com.ralleria.customer.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.utils.CustomerPrefs;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PrivateDeliveryActivity extends BaseWebActivity {
    @BindView(R.id.menu)
    TextView mMenu;

    /**
     * Set by createWebLayout; setupContent reads its layout as a SmartRefreshLayout, so it must be
     * non-null by then or setupContent throws NullPointerException.
     */
    private WebLayoutImpl webLayout = null;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        mTitleTextView.setText(getString(R.string.private_delivery_title));
        // Registered under the name the page's JavaScript uses; both bridge methods are reachable
        // only after this call.
        agentWeb.getJsInterfaceHolder().addJavaObject("SrDeliveryService", new JsDeliveryBridge(agentWeb, this));
        mMenu.setText(getString(R.string.private_delivery_orders));
        mMenu.setVisibility(View.VISIBLE);
        mMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Loads the orders page in the same web view and marks the switch by hiding the
                // menu; onBackPressed uses that hidden state to restore the title.
                getAgentWeb().getUrlLoader().loadUrl(App.getInstance().getBaseUrl() + "private/delivery/orders");
                mMenu.setVisibility(View.INVISIBLE);
                mTitleTextView.setText(getString(R.string.private_delivery_orders));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 110: login request code
        if (!App.getInstance().isLoggedIn()) {
            // The result comes back to onActivityResult, which recreates the screen if login
            // succeeded and finishes it otherwise.
            startActivityForResult(new Intent(this, LoginActivity.class), 110);
        }

        // The cast assumes the web layout's root is a SmartRefreshLayout; any other layout throws
        // ClassCastException here.
        final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) webLayout.getLayout();
        webLayout.getWebView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout layout) {
                agentWeb.getUrlLoader().reload();
                // The indicator closes after a fixed 2000 ms whether or not the reload has
                // finished.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                },2000);
            }

        });
        // Starts the refresh indicator when the screen opens, which runs the listener above and
        // reloads the page.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (App.getInstance().isLoggedIn()) {
            this.recreate();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The menu becomes INVISIBLE only after the menu click, so this restores the first page's
        // menu and title before the default back handling runs.
        if (mMenu.getVisibility() == View.INVISIBLE) {
            mMenu.setVisibility(View.VISIBLE);
            mTitleTextView.setText(getString(R.string.private_delivery_title));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate so the flag is already set when the base setup runs.
        setMenuEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public String getUrl() {
        return App.getInstance().getBaseUrl() + "private/delivery/add/order/new";
    }

    @Override
    protected IWebLayout createWebLayout() {
        webLayout = new WebLayoutImpl(this);
        return webLayout;
    }

    private class JsDeliveryBridge {
        private Context context;

        public JsDeliveryBridge(AgentWeb agentWeb, Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void backToIndex() {
            ((Activity) context).finish();
            context = null;
        }

        @JavascriptInterface
        public String getPhoneNumber() {
            String phoneNumber = CustomerPrefs.getString2(context.getApplicationContext(), "phone_number");
            if(phoneNumber == null){
                Intent intent = new Intent(context, LoginActivity.class);
                startActivityForResult(intent, 110);
                phoneNumber = null;
            }
            return phoneNumber;
        }
    }
}
