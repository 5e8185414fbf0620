/*
 * Exposes the OAuth lifecycle listener that TokenInterceptor calls on token errors.
 */
package com.beltenix.cashier.http.oauth;

/**
 * 提供者
 */

public interface OAuthProvider {

    OAuthLifeCycleListener getOAuthLifeCycleListener();
}
