package com.beltenix.cashier.http.oauth;

/**
 * 该接口用于处理O Auth的生命周期.
 */

public interface OAuthLifeCycleListener {

    /**
     * 当Token过期时候触发该监听器.
     *
     * @return 一个AccessToken.
     */
    String onAccessTokenExpired(int code);

    /**
     * 当Token无效的时候触发该监听器
     */
    void onAccessTokenInvalid(int code);
}
