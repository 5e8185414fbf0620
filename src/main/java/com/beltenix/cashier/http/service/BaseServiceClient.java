/*
 * Declares what service classes need from a client: URL and config setters, the HTTP service,
 * OAuth and token handling, and toFlowable, which joins a Flowable to a progress subscriber.
 */
package com.beltenix.cashier.http.service;

import com.beltenix.cashier.http.CashierHttpService;
import com.beltenix.cashier.http.oauth.OAuthProvider;
import com.beltenix.cashier.http.provider.BaseProgressSubscriber;
import com.beltenix.cashier.http.provider.LocalCashierContext;
import com.beltenix.cashier.model.CashierConfig;

import io.reactivex.Flowable;

import okhttp3.Headers;

public interface BaseServiceClient {

    void setCashierConfig(CashierConfig config);

    void setBaseUrl(String url);

    String getBaseUrl();

    /**
     * CashierServiceImpl calls this afresh for every request, so each request uses the service
     * returned at that moment.
     */
    CashierHttpService getService();

    LocalCashierContext getLocalCashierContext();

    void cleanGlobalUrl();

    OAuthProvider getOAuthProvider();

    void verifyCashierToken(boolean force);

    Headers getRefreshTokenHeaders();

    void refreshToken(String mode);

    <T> void toFlowable(Flowable<T> flowable, BaseProgressSubscriber<T> subscriber);

}
