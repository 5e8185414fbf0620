/*
 * Single source of the auth pieces a request needs.
 */
package com.ralleria.customer.sdk.oauth;

import com.beltenix.cashier.exception.ServiceException;
import com.ralleria.customer.sdk.exception.NetworkException;
import com.ralleria.customer.sdk.service.BaseServiceClient;

/**
 * Gives the interceptors the client credentials, the token store and the listener, and the access
 * token a request should carry.
 */
public interface OAuthProvider {
    OAuthClient getOAuthClient();

    OAuthContext getOAuthContext();

    OAuthLifeCycleListener getOAuthLifeCycleListener();

    /**
     * DefaultOAuthProvider sends a blocking refresh call through the given client, so this can do
     * network work on the calling thread.
     */
    String getToken(BaseServiceClient client) throws ServiceException, NetworkException;
}
