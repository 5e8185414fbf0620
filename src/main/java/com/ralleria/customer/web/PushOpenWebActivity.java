/*
 * Loads the address carried in the launching intent's data into the inherited web view. When a
 * back press leaves the page and this activity started its task, it starts the app's launch
 * intent.
 */
package com.ralleria.customer.web;

import com.ralleria.customer.utils.AppUtils;

/**
 * Opens the web page a push notification points at (the intent's data address). When it was the
 * only page of the task, going back opens the app.
 */
public class PushOpenWebActivity extends CustomWebViewActivity {

    @Override
    public String getUrlWithToken() {
        return getIntent().getData() != null ? getIntent().getData().toString() : null;
    }

    @Override
    public void onBackPressed() {
        // Both checks run before super.onBackPressed, so they describe the state the press started
        // from rather than what the parent's handling leaves behind.
        boolean leaving = webView == null || !webView.canGoBack();
        boolean root = isTaskRoot();
        super.onBackPressed();
        if (leaving && root) {
            startActivity(AppUtils.getLaunchIntent(this, getPackageName()));
        }
    }
}
