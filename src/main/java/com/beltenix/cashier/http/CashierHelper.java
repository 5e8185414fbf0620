/*
 * Keeps one process-wide helper that holds the Android context and config, builds a CashierSDK on
 * first use, and passes SDK callbacks on to the host app's listeners. init must be given a
 * non-null context before instance() is called. The first instance() call builds the SDK from
 * whatever config is set at that moment. A later initCashierConfig call pushes its config into the
 * SDK that already exists. When the SDK reports an expired token it asks the CashierListener for a
 * replacement; an invalid token is reported to the separate CashierOAuthListener. Each listener
 * slot holds one listener, and adding a listener replaces the one before it.
 */
package com.beltenix.cashier.http;

import android.content.Context;
import android.os.Bundle;

import com.beltenix.cashier.http.oauth.OAuthLifeCycleListener;
import com.beltenix.cashier.http.service.CashierService;
import com.beltenix.cashier.model.CashierConfig;

public class CashierHelper {
    /**
     * Created eagerly, so the static setup methods can write into it before instance() ever
     * returns it.
     */
    private static CashierHelper sCashierHelper = new CashierHelper();
    private Context context;
    private CashierSDK cashierSDK;
    /**
     * Placeholder config, used if instance() runs before initCashierConfig has been called.
     */
    private CashierConfig cashierConfig = new CashierConfig("", false);
    private OAuthLifeCycleListener mOAuthLifeCycleListener;
    private CashierListener cashierListener;
    private CashierOAuthListener cashierOAuthListener;


    public static void init(Context context) {
        if (context == null) {
            throw new RuntimeException("CashierHelper context is null!");
        }
        sCashierHelper.context = context;
    }

    /**
     * Can be called before or after the SDK exists. Before, it only changes what initSDK will use.
     * After, it also replaces the config held by the live HTTP client. A null here reaches the
     * CashierSDK constructor, which throws.
     */
    public static void initCashierConfig(CashierConfig cashierConfig) {
        sCashierHelper.cashierConfig = cashierConfig;
        if (sCashierHelper.cashierSDK != null) {
            sCashierHelper.cashierSDK.setCashierConfig(cashierConfig);
        }
    }

    private static void initSDK() {
        // Bridge from the OAuth provider to the app listeners; the code argument is ignored in
        // both callbacks. With no CashierListener set, an expired token yields an empty string.
        sCashierHelper.mOAuthLifeCycleListener = new OAuthLifeCycleListener() {

            @Override
            public String onAccessTokenExpired(int code) {
                if (sCashierHelper.cashierListener != null) {
                    return sCashierHelper.cashierListener.onAccessTokenExpired();
                }
                return "";
            }

            @Override
            public void onAccessTokenInvalid(int code) {
                if (sCashierHelper.cashierOAuthListener != null) {
                    sCashierHelper.cashierOAuthListener.OnOAuthInvalid();
                }
            }
        };
        // The SDK keeps the context and config captured at this point.
        sCashierHelper.cashierSDK = new CashierSDK(sCashierHelper.context, sCashierHelper.cashierConfig, sCashierHelper.mOAuthLifeCycleListener);
    }

    public static CashierHelper instance() {
        // A missing context fails before the SDK is built, because CashierSDK needs the context
        // for its cache directory and preferences.
        if (sCashierHelper.context == null) {
            throw new RuntimeException("pls init CashierHelper first!");
        }
        if (sCashierHelper.cashierSDK == null){
            initSDK();
        }
        return sCashierHelper;
    }

    /**
     * add CashierListener
     */
    public void addCashierListener(CashierListener cashierListener) {
        // Replaces any earlier listener; there is only one slot.
        this.cashierListener = cashierListener;
    }

    /**
     * remove CashierListener, only while it is still the one added last
     */
    public void removeCashierListener(CashierListener cashierListener) {
        // Compares by reference, so removing a listener that has already been replaced leaves the
        // newer one in place.
        if (this.cashierListener == cashierListener) {
            this.cashierListener = null;
        }
    }


    public interface CashierListener {
        /**
         * 打开网页
         * @param openUrl 跳转地址
         */
        void openWebView(String openUrl);

        /**
         * OAuth 鉴权失效回调
         * @param cashierToken  用户-授权token
         */
        void OnOAuthInvalid(String cashierToken);

        /**
         * EasiOrderStatus
         * @param txnNo 交易号
         * @param isSuccess 是否成功
         * @param action 后续操作
         * @param bundle 数据
         */
        void onEasiOrderStatus(String txnNo, boolean isSuccess, String action, Bundle bundle);

        /**
         * 用于刷新BearToken
         *
         * @return BearToken
         */
        String onAccessTokenExpired();
    }

    /**
     * 当 oAuth 失效的监听
     */
    public interface CashierOAuthListener {
        /**
         * 当 oAuth 失效的监听
         */
        void OnOAuthInvalid();
    }

    public CashierConfig getCashierConfig() {
        return sCashierHelper.cashierConfig;
    }

    public CashierSDK getCashierSDK() {
        return sCashierHelper.cashierSDK;
    }

    public CashierService getCashierService() {
        // Reads through the SDK field, which instance() guarantees is built.
        return sCashierHelper.cashierSDK.getCashierService();
    }

    /**
     * SDK带出操作
     *
     * @param url 跳转地址
     */
    public void openWebView(String url) {
        // Dropped silently when no listener is registered; the same applies to the other
        // forwarding methods below.
        if (sCashierHelper.cashierListener != null) {
            sCashierHelper.cashierListener.openWebView(url);
        }
    }

    /**
     * oAuth 失效的回调
     *
     * @param token 用户TOKEN
     */
    public void oAuthInvalid(String token) {
        if (sCashierHelper.cashierListener != null) {
            sCashierHelper.cashierListener.OnOAuthInvalid(token);
        }
    }

    /**
     * 设置 oAuth 失效的监听
     */
    public void setCashierOAuthListener(CashierOAuthListener cashierOAuthListener) {
        // Only this listener receives onAccessTokenInvalid from the bridge built in initSDK.
        this.cashierOAuthListener = cashierOAuthListener;
    }


    public void onEasiOrderStatus(String txnNo, boolean isSuccess, String action, Bundle bundle) {
        if (sCashierHelper.cashierListener != null) {
            sCashierHelper.cashierListener.onEasiOrderStatus(txnNo, isSuccess, action, bundle);
        }
    }
}
