/*
 * Pairs an OAuthToken for login with a message string.
 */
package com.ralleria.customer.sdk.model.user;

import com.ralleria.customer.sdk.oauth.OAuthToken;

/**
 * 用户注册之后
 */
public class CustomerRegister {
    public OAuthToken login_token_info;
    public String message;
}
