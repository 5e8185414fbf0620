/*
 * Three calls: read, replace and clear the one stored token.
 */
package com.ralleria.customer.sdk.oauth;

/**
 * Persistent store of the signed-in user's token; load() gives null when no one is signed in.
 */
public interface OAuthContext {
    OAuthToken load();

    void store(OAuthToken token);

    void clean();
}
