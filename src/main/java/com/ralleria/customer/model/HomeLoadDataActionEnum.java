/*
 * Two load reasons, each paired with the lowercase text that getDes returns for the request.
 */
package com.ralleria.customer.model;

/**
 * Why the home page loads its data, sent as the "action" of the home request.
 */
public enum HomeLoadDataActionEnum {
    RELOAD_DATA("reload_data"),
    SWITCH_LANGUAGE("switch_language");

    private final String des;

    HomeLoadDataActionEnum(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
