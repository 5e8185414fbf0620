/*
 * Carries a city id and an action, both plain strings with no checks or defaults, so an unset
 * field stays null.
 */
package com.ralleria.customer.sdk.model.home.request;

import java.io.Serializable;

public class HomeLocationRequest implements Serializable {
    private String city_id;
    private String action;

    public String getAction() {
        return action;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
