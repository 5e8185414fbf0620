/*
 * Holds the listener given at construction and returns it unchanged; TokenInterceptor reaches it
 * through getOAuthLifeCycleListener on token error codes.
 */
package com.beltenix.cashier.http.oauth;

public class DefaultOAuthProvider implements OAuthProvider {

    protected OAuthLifeCycleListener oauthLifeCycleListener;

    public DefaultOAuthProvider(OAuthLifeCycleListener listener) {
        oauthLifeCycleListener = listener;
    }

    @Override
    public OAuthLifeCycleListener getOAuthLifeCycleListener() {
        return oauthLifeCycleListener;
    }
}
