/*
 * Hands out the credentials, store and listener it was built with, and produces the access token
 * for a request. getToken reads the store and returns a stored access token at once; otherwise it
 * sends one synchronous refresh through the given client and writes the new token back to the
 * store before returning it. The listener is only held and handed out here.
 */
package com.ralleria.customer.sdk.oauth;

import com.beltenix.cashier.exception.ServiceException;
import com.ralleria.customer.sdk.exception.NetworkException;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.service.BaseServiceClient;

import java.io.IOException;

import retrofit2.Response;

public class DefaultOAuthProvider implements OAuthProvider {

    private final OAuthContext oAuthContext;
    private final OAuthClient oAuthClient;
    private final OAuthLifeCycleListener listener;

    public DefaultOAuthProvider(OAuthContext oAuthContext, OAuthClient oAuthClient, OAuthLifeCycleListener listener) {
        this.oAuthContext = oAuthContext;
        this.oAuthClient = oAuthClient;
        this.listener = listener;
    }

    @Override
    public OAuthClient getOAuthClient() {
        return oAuthClient;
    }

    @Override
    public OAuthContext getOAuthContext() {
        return oAuthContext;
    }

    @Override
    public OAuthLifeCycleListener getOAuthLifeCycleListener() {
        return listener;
    }

    /**
     * Synchronous: returns the stored access token, refreshing it first through the refresh token
     * when it has none. Throws ServiceException when no one is signed in or the server refuses the
     * refresh, and NetworkException when the refresh cannot be sent.
     */
    @Override
    public synchronized String getToken(BaseServiceClient client) throws ServiceException, NetworkException {
        OAuthToken token = oAuthContext.load();
        if (token == null) {
            throw new ServiceException();
        }
        // A token counts as usable whenever its access token is non-empty; expires_in is not
        // checked here.
        if (token.getAccessToken() != null && !token.getAccessToken().isEmpty()) {
            return token.getAccessToken();
        }
        Response<Result<OAuthToken>> response;
        try {
            response = client.getService().refreshToken(token.getRefreshToken(), false).execute();
        } catch (IOException e) {
            throw new NetworkException(e);
        }
        // A missing body, a non-zero code or missing data all count as refused, and the store is
        // left untouched.
        if (response.body() == null || response.body().getCode() != 0 || response.body().getData() == null) {
            throw new ServiceException();
        }
        oAuthContext.store(response.body().getData());
        return response.body().getData().getAccessToken();
    }
}
