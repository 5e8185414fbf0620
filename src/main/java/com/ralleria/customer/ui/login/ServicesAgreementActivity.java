/*
 * Shows the privacy policy page in an embedded web view and reports the user's choice to the
 * caller. loadData colors the status bar and calls loadAgreementPage. That method builds request
 * headers from the stored token and local settings and loads the page into the container layout.
 * Back moves through the page history first. Agree finishes with RESULT_OK, while close and
 * decline finish without setting a result.
 */
package com.ralleria.customer.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.local.Local;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import java.util.HashMap;
import java.util.Map;

public class ServicesAgreementActivity extends BaseActivity {

    /**
     * Request code that callers can use when starting this activity for a result.
     */
    public static int REQUEST_CODE = 10009;

    @BindView(R.id.container) LinearLayout mLinearLayout;

    /**
     * Web view wrapper, replaced each time loadAgreementPage runs; onBackPressed uses it for page
     * history.
     */
    protected AgentWeb agentWeb;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_page_service_agreement;
    }

    @Override
    protected void setupContent( Bundle savedInstanceState ) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState){

    }

    @Override
    protected void loadData( Bundle savedInstanceState ) {
        StatusBarUtil.setColor(this, this.getColor(R.color.topbar), 0);//更新状态栏背景颜色
        loadAgreementPage();
    }

    protected void loadAgreementPage() {
        // Reads the saved OAuth token and the local settings; the token may be absent, while the
        // local values feed the user agent and most of the headers below.
        OAuthToken oAuthToken = App.getInstance().getOAuthContext().load();
        Local local = App.getInstance().getLocalContext().load();

        // Falls back to an empty token when no token or access token is stored, so the User-Token
        // header is still sent.
        String token = "";
        if(oAuthToken != null && oAuthToken.getAccessToken() != null){
            token = oAuthToken.getAccessToken();
        }

        // Clears the cache of any previous web view before a new one is created.
        if (agentWeb != null)
            agentWeb.clearWebCache();


        // The user agent carries the Android release, device model and language, in the form
        // (android;<release>;<model>;<language>).
        String userAgent = "ExampleClient/2.12.2 (android;"+ Build.VERSION.RELEASE+";"+Build.MODEL +";"+local.getLanguage()+")";
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", userAgent);
        // The same city id is sent under two header names.
        header.put("City-Id", local.getCityId());
        header.put("User-City-ID", local.getCityId());
        header.put("User-Language", local.getLanguage());
        header.put("User-Location", local.getLatlng());
        header.put("User-Token", token);
        header.put("Device-ID", local.getDeviceId());
        header.put("Device-Location", local.getDeviceLocation());

        // The headers are attached only to the policy URL; unknown URLs are intercepted, and the
        // user is asked before another page is opened.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent( mLinearLayout, new LinearLayout.LayoutParams(-1, -1) )
                .useDefaultIndicator()
                .setMainFrameErrorView( R.layout.agentweb_error_page, R.id.main_layout )
                .setSecurityType( AgentWeb.SecurityType.STRICT_CHECK )
                .setWebLayout( null )
                .interceptUnkownUrl()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//跳转的时候询问
                .additionalHttpHeader("https://company.example/policy/privacyPolicy.html",header)
                .createAgentWeb()
                .ready()
                .go( "https://company.example/policy/privacyPolicy.html" );
    }

    @Override
    protected void onPermissionsReady() {

    }

    @Override
    public void onBackPressed() {
        // 如果当前页面有历史 就回退历史 否则 的话，就finish
        if ( !agentWeb.back() ) {
            // With no page history left, the activity closes with the default canceled result, the
            // same as decline.
            super.onBackPressed();
        }
    }

    /**
     * Close and decline both finish without setting a result, so only agree signals acceptance to
     * the caller.
     */
    @OnClick({R.id.layout_close, R.id.agree, R.id.decline})
    void onClick (View view) {
        switch (view.getId()) {
            case R.id.layout_close: {
                ServicesAgreementActivity.this.finish();
                break;
            }
            case R.id.agree: {
                // The result is set before finish so that the caller receives RESULT_OK.
                ServicesAgreementActivity.this.setResult(RESULT_OK);
                ServicesAgreementActivity.this.finish();
                break;
            }
            case R.id.decline: {
                ServicesAgreementActivity.this.finish();
                break;
            }
        }
    }
}
