/*
 * Serializable login state of a flag, two token strings and an expiry number, all public mutable
 * fields filled by the single constructor.
 */
package com.ralleria.customer.model;

import java.io.Serializable;

public class JsUser implements Serializable {
    public boolean is_login;
    public String user_token;
    public String refresh_token;
    public long expired_in;


    public JsUser(boolean is_login, String user_token, String refresh_token, long expired_in) {
        this.is_login = is_login;
        this.user_token = user_token;
        this.refresh_token = refresh_token;
        this.expired_in = expired_in;
    }

}
