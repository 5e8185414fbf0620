/*
 * Holds the result of a registration check: a login flag, an OAuthToken, and a NotLoginInfo
 * describing the account state.
 */
package com.ralleria.customer.sdk.model.user;

import com.ralleria.customer.sdk.oauth.OAuthToken;

public class RegisterVerify {
    public boolean login;
    public OAuthToken login_token_info;
    public NotLoginInfo not_login_info;

    public static class NotLoginInfo{
        public boolean has_user;
        public String nick_name;
        public String email;
        public boolean has_password;
        public String verified_user_info_token;
    }
}
