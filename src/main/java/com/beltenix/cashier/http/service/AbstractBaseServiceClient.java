/*
 * Holds the base URL, Android context, OAuth provider and local cashier context shared by concrete
 * clients, and answers the two getters for the OAuth provider and local cashier context; every
 * other BaseServiceClient method is left to subclasses.
 */
package com.beltenix.cashier.http.service;

import android.content.Context;

import com.beltenix.cashier.http.oauth.OAuthProvider;
import com.beltenix.cashier.http.provider.LocalCashierContext;

public abstract class AbstractBaseServiceClient implements BaseServiceClient {

    protected String baseUrl;
    protected Context context;
    protected OAuthProvider oauthProvider;
    protected LocalCashierContext localCashierContext;

    /**
     * Stores each argument as given, without null checks.
     */
    public AbstractBaseServiceClient(String baseUrl, Context context, OAuthProvider oauthProvider, LocalCashierContext localCashierContext) {
        this.baseUrl = baseUrl;
        this.context = context;
        this.oauthProvider = oauthProvider;
        this.localCashierContext = localCashierContext;
    }

    @Override
    public LocalCashierContext getLocalCashierContext() {
        return localCashierContext;
    }

    @Override
    public OAuthProvider getOAuthProvider() {
        return oauthProvider;
    }
}
