/*
 * Sets up process-wide services once in onCreate and serves them to every screen through static
 * access to the one instance. onCreate keeps an order: the static fields are set first, the saved
 * language is applied before the SDK is built, and the saved base URL override is applied after
 * the SDK exists but before HttpServices wraps it. The many getters are aliases that return the
 * same few objects, so a change made through one name is seen through all of them. The language
 * flags are read from the local provider on each call.
 */
package com.ralleria.customer;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import au.com.ralleria.component.design.widget.CommonRefreshHeader;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.sdk.TrackConfigOptions;

import com.jalretra.engine.AutoViewEngineImpl;
import com.beltenix.cashier.http.CashierHelper;
import com.dallaza.ImpactData;
import com.dallaza.ImpactUtil;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.sdk.CustomerSdk;
import com.ralleria.customer.sdk.HttpServices;
import com.ralleria.customer.sdk.local.DefaultLocalContext;
import com.ralleria.customer.sdk.local.LocalContext;
import com.ralleria.customer.sdk.local.LocalProvider;
import com.ralleria.customer.sdk.oauth.DefaultOAuthContext;
import com.ralleria.customer.sdk.oauth.OAuthClient;
import com.ralleria.customer.sdk.oauth.OAuthContext;
import com.ralleria.customer.sdk.oauth.OAuthLifeCycleListener;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.LanguageUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.search.db.SearchDaoSession;

import java.util.Locale;

/**
 * The application: builds the customer SDK against the server base URL and keeps the stores the
 * screens share, the local settings, the signed-in user's token and the Impact attribution data.
 * The SDK and the stores go by several names in the screens; each accessor below is one of them.
 */
public class App extends Application {

    /**
     * The base URL chosen in the settings dialog; when set, it replaces the host of every request.
     */
    public static final String NET_BASE_URL = "NET_BASE_URL";

    private static final String USER_AGENT = "EASI";

    /**
     * Set at the start of onCreate and null until then, so static callers must not run before the
     * application is created.
     */
    public static App instance;

    /**
     * Another name for instance, set at the same moment.
     */
    public static App userManager;

    /**
     * Built in onCreate; their getters return null if called earlier.
     */
    private LocalContext localContext;
    private OAuthContext oAuthContext;
    private CustomerSdk customerSdk;
    private HttpServices httpServices;
    private SearchDaoSession daoSession;
    /**
     * Created with the App object itself, so unlike the other stores it exists before onCreate.
     */
    private final ImpactData impactData = new ImpactData();

    static {
        // The design kit's pull header (set by no layout) heads every v2 refresh layout; without a
        // header autoRefresh ends without calling the refresh listener.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CommonRefreshHeader(context));
    }

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    /**
     * Static route to the SDK for code without an App reference; it needs onCreate to have run.
     */
    public static class AppComponentHolder {
        public static CustomerSdk getApiManager() {
            return instance.getApiManager();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so the steps below can already reach the instance through the
        // static accessors.
        instance = this;
        userManager = this;
        localContext = new DefaultLocalContext(this);
        oAuthContext = new DefaultOAuthContext(this);
        reloadConfig();
        // CustomerSdk hands its channel argument on as the version in the User-Agent, and its
        // appKey argument as the Client-Channel header.
        customerSdk = new CustomerSdk(this, new OAuthClient(), oAuthContext, new TokenListener(), localContext,
                versionName(), ServerConfig.getBaseUrl(), USER_AGENT, storeChannel(), ServerConfig.isDebugBuild());
        // A base URL saved from the settings dialog replaces ServerConfig's default; an empty or
        // missing value keeps the default.
        String savedBaseUrl = CustomerPrefs.getString2(this, NET_BASE_URL);
        if (!TextUtils.isEmpty(savedBaseUrl)) {
            customerSdk.setBaseUrl(savedBaseUrl);
        }
        // Created after the override, so the SDK it wraps already holds the chosen base URL.
        httpServices = new HttpServices(customerSdk);
        daoSession = SearchDaoSession.open(this);
        ImpactUtil.initTracking(this);
        CommonTrackAPI.startWithConfigOptions(this, new TrackConfigOptions());
        CashierHelper.init(this);
        // The server-driven cards of the home and shop-list headers are drawn by the creators found here.
        AutoViewEngineImpl.getInstance().init();
    }

    /**
     * Falls back to an empty version when the package info cannot be found.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Chooses the store channel string from ServerConfig's build flag.
     */
    private static String storeChannel() {
        return ServerConfig.isHuaweiBuild() ? "huawei" : "google";
    }

    /**
     * Clearing the token is done by the SDK before this is told; the user is sent to log in again.
     */
    private class TokenListener implements OAuthLifeCycleListener {
        @Override
        public void onAccessTokenInvalid() {
            // Named by class name, so the SDK set-up does not depend on the screens.
            Intent intent = new Intent().setClassName(App.this, "com.ralleria.customer.ui.login.LoginActivity");
            // Needed because startActivity is called on the Application, which is not an activity
            // and has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Posted to the main looper so the login screen starts on the main thread whichever
            // thread reports the invalid token.
            new Handler(Looper.getMainLooper()).post(() -> startActivity(intent));
        }
    }

    /**
     * Applies the saved app language to the application's resources.
     */
    public void reloadConfig() {
        Resources resources = getResources();
        // LanguageUtil returns a configuration with the saved language; updateConfiguration pushes
        // it into the shared resources so later string lookups use it.
        Configuration configuration = LanguageUtil.applyLanguage(resources.getConfiguration());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The getters from here to getDataManager all return the same SDK instance, null before
     * onCreate.
     */
    public CustomerSdk getSessionContext() {
        return customerSdk;
    }

    public CustomerSdk getSdk() {
        return customerSdk;
    }

    public CustomerSdk getApiManager() {
        return customerSdk;
    }

    public CustomerSdk getNetComponent() {
        return customerSdk;
    }

    public CustomerSdk getComponent() {
        return customerSdk;
    }

    public CustomerSdk getApi() {
        return customerSdk;
    }

    public CustomerSdk getApiProvider() {
        return customerSdk;
    }

    public CustomerSdk getDataManager() {
        return customerSdk;
    }

    public HttpServices getHttpManager() {
        return httpServices;
    }

    public SearchDaoSession getDaoSession() {
        return daoSession;
    }

    public OAuthContext getOAuthContext() {
        return oAuthContext;
    }

    public OAuthContext getTokenStore() {
        return oAuthContext;
    }

    public OAuthContext getUserManager() {
        return oAuthContext;
    }

    public OAuthContext getUserStore() {
        return oAuthContext;
    }

    public OAuthContext getUserCache() {
        return oAuthContext;
    }

    /**
     * Signed in means the token store loads a saved token; null from load means signed out.
     */
    public boolean isLoggedIn() {
        return oAuthContext.load() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * App reporting is allowed exactly when a user is signed in.
     */
    public boolean shouldReportApps() {
        return isLoggedIn();
    }

    /**
     * These ten getters share one LocalContext under different names.
     */
    public LocalContext getLocalContext() {
        return localContext;
    }

    public LocalContext getSettings() {
        return localContext;
    }

    public LocalContext getLocationStore() {
        return localContext;
    }

    public LocalContext getLocationPreference() {
        return localContext;
    }

    public LocalContext getDeviceStore() {
        return localContext;
    }

    public LocalContext getAnalytics() {
        return localContext;
    }

    public LocalContext getTimeManager() {
        return localContext;
    }

    public LocalContext getServerConfig() {
        return localContext;
    }

    public LocalContext getAppConfig() {
        return localContext;
    }

    public LocalContext getConfig() {
        return localContext;
    }

    /**
     * Read from the SDK on each call; the four aliases below return the same provider.
     */
    public LocalProvider getLocalProvider() {
        return customerSdk.getLocalProvider();
    }

    public LocalProvider getLanguageManager() {
        return getLocalProvider();
    }

    public LocalProvider getLanguageSetting() {
        return getLocalProvider();
    }

    public LocalProvider getAddressManager() {
        return getLocalProvider();
    }

    public LocalProvider getDeviceInfo() {
        return getLocalProvider();
    }

    /**
     * The language code from the local provider, such as "en".
     */
    public String getLanguage2() {
        return getLocalProvider().getLanguage();
    }

    public Locale getLocale() {
        return LanguageUtil.getLocale(getLanguage2());
    }

    /**
     * English picks the western layouts; the other languages use the Chinese ones.
     */
    public boolean isEnglish() {
        return "en".equals(getLanguage2());
    }

    /**
     * All four flags follow isEnglish, so a language change flips them together and any language
     * other than "en" turns them all off.
     */
    public boolean useShopV3() {
        return isEnglish();
    }

    public boolean getShopListStyle() {
        return isEnglish();
    }

    public boolean isOnlineDeliveryEnable() {
        return isEnglish();
    }

    public boolean isConditionHidden() {
        return isEnglish();
    }

    /**
     * Both return the one ImpactData made with the App.
     */
    public ImpactData getImpactManager() {
        return impactData;
    }

    public ImpactData getTrackingInfo() {
        return impactData;
    }

    /**
     * The API host, ending in "/"; web pages are addressed by paths under it.
     */
    public String getBaseUrl() {
        // Asked of the SDK on each call rather than cached here.
        return customerSdk.getBaseUrl();
    }

    /**
     * Returns the API host, so web paths resolve against the same base as API calls.
     */
    public String getH5BaseUrl() {
        return getBaseUrl();
    }
}
