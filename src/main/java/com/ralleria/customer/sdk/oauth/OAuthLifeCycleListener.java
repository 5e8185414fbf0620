/*
 * One callback with no arguments; DefaultOAuthProvider only holds and returns it.
 */
package com.ralleria.customer.sdk.oauth;

/**
 * Told when the server rejects the stored token for good, after the token has been cleared.
 */
public interface OAuthLifeCycleListener {
    void onAccessTokenInvalid();
}
