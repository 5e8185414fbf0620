/*
 * Shows the tobacco and alcohol terms page and exposes a native object. Its agree call closes the
 * screen with result -1, which is Activity.RESULT_OK, so the caller can tell agreement apart from
 * leaving with back.
 */
package com.ralleria.customer.web;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.ralleria.customer.App;
import com.just.agentweb.AgentWeb;

public class TobaccoWebActivity extends BaseWebActivity {

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        agentWeb.getJsInterfaceHolder().addJavaObject("native", new NativeBridge(agentWeb, this));
    }

    @Nullable
    @Override
    public String getUrl() {
        return App.getInstance().getBaseUrl() + "terms_conditions/tobacco_alcohol";
    }

    private class NativeBridge {
        public NativeBridge(AgentWeb agentWeb, Context context) {}

        @JavascriptInterface
        public void agree() {
            // Without this call the activity finishes with the default canceled result.
            setResult(-1);
            finish();
        }
    }
}
