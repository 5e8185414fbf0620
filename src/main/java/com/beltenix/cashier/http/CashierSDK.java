/*
 * Assembles the cashier network stack. That stack is an OAuth provider that wraps the lifecycle
 * listener, a locally stored context holding a device id, and a CashierHttpManager for the chosen
 * base URL. Service objects are built on that shared client by reflection, through a constructor
 * that takes a BaseServiceClient. They are cached by class name, so each service type is built
 * once per SDK. Config, token verification and base URL calls go straight to the shared client.
 */
package com.beltenix.cashier.http;

import android.content.Context;
import android.text.TextUtils;

import com.beltenix.cashier.common.Md5Util;
import com.beltenix.cashier.common.RetryRunnable;
import com.beltenix.cashier.http.oauth.DefaultOAuthProvider;
import com.beltenix.cashier.http.oauth.OAuthLifeCycleListener;
import com.beltenix.cashier.http.oauth.OAuthProvider;
import com.beltenix.cashier.http.provider.DefaultLocalCashierContext;
import com.beltenix.cashier.http.provider.LocalCashierContext;
import com.beltenix.cashier.http.service.BaseService;
import com.beltenix.cashier.http.service.BaseServiceClient;
import com.beltenix.cashier.http.service.CashierService;
import com.beltenix.cashier.http.service.imp.CashierServiceImpl;
import com.beltenix.cashier.model.CashierConfig;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.UUID;

public class CashierSDK {

    public static final String TEST_BASE_URL = "https://api.staging.example"; //测试环境
    public static final String PRO_BASE_URL = "https://api.example"; //正式环境
    private LocalCashierContext localCashierContext;

    /**
     * The config is required. Without a saved base URL, the debug flag picks the staging or the
     * production host once; later changes need setBaseUrl.
     */
    public CashierSDK(Context context, CashierConfig cashierConfig, OAuthLifeCycleListener oAuthLifeCycleListener) {
        if (cashierConfig == null) {
            throw new RuntimeException("Pls provide CashierConfig!!!");
        }
        OAuthProvider oauthProvider = new DefaultOAuthProvider(oAuthLifeCycleListener);
        localCashierContext = new DefaultLocalCashierContext(context);
        // The device id is generated once and then saved: an uppercased MD5 of a random UUID
        // passed through RetryRunnable.wrap. Later constructions reuse the stored id.
        if (TextUtils.isEmpty(localCashierContext.load().deviceId)) {
            localCashierContext.setDeviceID(Md5Util.md5(RetryRunnable.wrap(context, UUID.randomUUID().toString())).toUpperCase());
        }
        // A base URL saved in the app's settings (NET_BASE_URL) sends the cashier to the same host
        // as the customer client.
        String baseUrl = context.getSharedPreferences("customer_sharedprefs", Context.MODE_PRIVATE).getString("NET_BASE_URL", "");
        // A missing or empty saved URL falls back to the debug flag, for example isDebug() true
        // selects TEST_BASE_URL.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = cashierConfig.isDebug() ? TEST_BASE_URL : PRO_BASE_URL;
        }
        // The same config object is handed over, so later changes to its fields are seen by the
        // client.
        baseServiceClient = new CashierHttpManager(baseUrl, context, cashierConfig.getVersion(), cashierConfig.isShowLog(), cashierConfig, oauthProvider, localCashierContext);


    }

    /**
     * 验证BearToken
     *
     * @param isSuccess true(成功)/false（失败）
     */
    public void verifyCashierToken(boolean isSuccess) {
        baseServiceClient.verifyCashierToken(isSuccess);
    }


    /**
     * 快速设置CashierConfig
     *
     * @param cashierConfig 对应配置
     */
    public void setCashierConfig(CashierConfig cashierConfig) {
        baseServiceClient.setCashierConfig(cashierConfig);
    }

    /**
     * Keyed by the fully qualified class name.
     */
    private Map<String, Object> instances = new ConcurrentHashMap<>();
    private BaseServiceClient baseServiceClient;

    public CashierService getCashierService() {
        // Returns null if CashierServiceImpl cannot be built by reflection.
        return getService(CashierServiceImpl.class);
    }

    protected <T extends BaseService> T getService(Class<T> type) {
        String className = type.getName();
        Object instance = instances.get(className);
        if (instance != null) {
            return type.cast(instance);
        } else {
            try {
                // getConstructor finds only public constructors, so a service needs a public one
                // that takes a BaseServiceClient.
                Constructor<?> ctor = type.getConstructor(BaseServiceClient.class);
                instance = ctor.newInstance(baseServiceClient);
            } catch (Exception e) {
                // Any reflection failure returns null and caches nothing, so the next call tries
                // to build the service again.
                return null;
            }
            instances.put(className, instance);
            return type.cast(instance);
        }
    }

    /**
     * 清除全局的BaseURL
     */
    public void cleanGlobalUrl() {
        baseServiceClient.cleanGlobalUrl();
    }

    /**
     * 获取BaseURL
     */
    public String getBaseUrl() {
        return baseServiceClient.getBaseUrl();
    }

    /**
     * 设置BaseURL
     */
    public void setBaseUrl(String baseUrl) {
        baseServiceClient.setBaseUrl(baseUrl);
    }
}
