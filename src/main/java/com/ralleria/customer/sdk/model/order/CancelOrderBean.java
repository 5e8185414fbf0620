/*
 * Carries one public jump_url string, read straight from the field with no accessors.
 */
package com.ralleria.customer.sdk.model.order;

public class CancelOrderBean {

    public String jump_url;
}
