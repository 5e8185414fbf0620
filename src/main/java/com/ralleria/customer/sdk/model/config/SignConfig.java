/*
 * Holds a support_wechat flag, false unless set, with the matching wechat_app_id string.
 */
package com.ralleria.customer.sdk.model.config;

public class SignConfig {
    public boolean support_wechat;
    public String wechat_app_id;
}
