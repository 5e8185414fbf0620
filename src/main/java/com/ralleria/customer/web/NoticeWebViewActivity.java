/*
 * Shows a web page in the shared web-view screen, taking its title and address from the arguments
 * bundle and the launching intent, and adding the stored invite code to the address as a token
 * parameter. webUrl is set only in parseArguments, and getUrlWithToken falls back to it. Pressing
 * back when this screen is the task root opens the launch screen.
 */
package com.ralleria.customer.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralleria.customer.utils.CustomerPrefs;

public class NoticeWebViewActivity extends CustomWebViewActivity {

    private String webUrl;

    @Override
    protected void initViews() {
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey("title")) {
                setPageTitle(arguments.getString("title"));
            }
            if (arguments.containsKey("web_url")) {
                webUrl = arguments.getString("web_url");
            }
        }

        // An intent "title" overrides one from the arguments, but only when it is non-empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            if (!TextUtils.isEmpty(title)) {
                setPageTitle(title);
            }
        }
    }

    @Override
    public void onTitleReceived(String title) {

    }

    // Appends the stored invite code to the page URL as the "token" query parameter.
    @Override
    public String getUrlWithToken() {
        String inviteCode = CustomerPrefs.getString2(this, "invite_code");

        // A missing code still produces a token parameter, with an empty value.
        if (inviteCode == null) {
            inviteCode = "";
        }

        String url;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // An intent "url" extra wins, and webUrl is used only when that key is absent or null.
            url = intent.getExtras().getString("url", webUrl);
        } else {
            url = webUrl;
        }

        // Neither source supplied an address, so an empty string is returned.
        if (url == null) {
            return "";
        }

        Uri uri = Uri.parse(url);
        Uri.Builder buil = uri.buildUpon();
        buil.appendQueryParameter("token", inviteCode);
        Uri uri2 = buil.build();

        return uri2.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Opened directly (e.g. from a notification): go to the app's launch screen instead of closing the task
        if (isTaskRoot()) {
            startActivity(com.ralleria.customer.utils.AppUtils.getLaunchIntent(this, getPackageName()));
            finish();
        }
    }
}
