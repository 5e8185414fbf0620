/*
 * Holds one date string with a list of business strings for it, both set and returned unchanged.
 */
package com.ralleria.customer.sdk.model.shop;

import java.util.List;

public class ShopBusiness {
    private List<String> business;
    private String date;

    public List<String> getBusiness() {
        return business;
    }

    public String getDate() {
        return date;
    }

    public void setBusiness(List<String> business) {
        this.business = business;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
