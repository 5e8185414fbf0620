/*
 * A web activity whose only behaviour here is to supply the terms page address; its permission,
 * content and URL-load hooks are empty overrides.
 */
package com.ralleria.customer.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.PreferenceUtils;

public class AgreeItemWebActivity extends CustomWebViewActivity {

    @Override
    protected void onPermissionsReady() {
    }

    @Override
    protected void onCreateWebContent(Bundle bundle) {
    }

    @Override
    public String getTermsUrl() {

        String language = PreferenceUtils.getForeverString(this, getString(R.string.app_language_pref_key));
        if (!TextUtils.isEmpty(language) && "en".equals(language)) {

        }

        return "https://www.company.example/en/terms.html";
    }

    @Override
    public void onLoadUrl(String url) {

    }
}
