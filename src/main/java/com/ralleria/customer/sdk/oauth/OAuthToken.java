/*
 * Parsed token record; the token fields are private with getters, while the sign-in fields are
 * public.
 */
package com.ralleria.customer.sdk.oauth;

import com.ralleria.customer.sdk.model.user.UserInfo;

import java.io.Serializable;

/**
 * The token pair the login and register routes return, with the user it belongs to. login is
 * false when a third-party sign-in still needs a phone number; third_party_info_token then
 * carries that sign-in to the verify step.
 */
public class OAuthToken implements Serializable {
    private String access_token;
    private String refresh_token;
    /**
     * Stored as parsed with no conversion; DefaultOAuthProvider decides whether to refresh by an
     * empty access token, not by this value.
     */
    private long expires_in;
    public UserInfo user_info;
    public boolean login;
    public String third_party_info_token;

    public String getAccessToken() {
        return access_token;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public long getExpiresIn() {
        return expires_in;
    }

    public UserInfo getUser_info() {
        return user_info;
    }
}
