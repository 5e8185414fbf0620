/*
 * Base for service clients: it keeps the four construction arguments in protected, non-final
 * fields and implements only getOAuthProvider, leaving the HTTP interfaces, URL handling and
 * subscription helpers to subclasses.
 */
package com.ralleria.customer.sdk.service;

import android.content.Context;

import com.ralleria.customer.sdk.local.LocalProvider;
import com.ralleria.customer.sdk.oauth.OAuthProvider;

/**
 * Holds the base URL, context, OAuth provider and local provider given at construction.
 */
public abstract class AbstractBaseServiceClient implements BaseServiceClient {

    protected String baseUrl;
    protected Context context;
    protected OAuthProvider oauthProvider;
    protected LocalProvider localProvider;

    /**
     * Stores each argument as given, with no null checks.
     */
    public AbstractBaseServiceClient(String baseUrl, Context context, OAuthProvider oauthProvider, LocalProvider localProvider) {
        this.baseUrl = baseUrl;
        this.context = context;
        this.oauthProvider = oauthProvider;
        this.localProvider = localProvider;
    }

    @Override
    public OAuthProvider getOAuthProvider() {
        return oauthProvider;
    }
}
