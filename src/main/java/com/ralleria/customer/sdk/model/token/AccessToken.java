/*
 * Plain holder for an access token string, a refresh token and an integer expiry read through
 * getExpired.
 */
package com.ralleria.customer.sdk.model.token;

public class AccessToken {
    private String token, refresh_token;
    private int expired;

    /**
     * 获取token有效时间
     */
    public int getExpired() {
        return expired;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    /**
     * 获取token值
     */
    public String getToken() {
        return token;
    }


    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Prints both token strings in full, along with expired, between the two refresh-token and
     * token fields.
     */
    @Override
    public String toString() {
        return "AccessToken{" +
                "token='" + token + '\'' +
                ", expired=" + expired +
                ", refresh_token='" + refresh_token + '\'' +
                '}';
    }
}
