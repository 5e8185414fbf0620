/*
 * Holds a single click_id string; unlike the other models around it, it does not implement
 * Serializable.
 */
package com.ralleria.customer.sdk.model.impact;

public class ImpactResponsesBean {

    private String click_id;

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }
}
