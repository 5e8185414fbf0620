/*
 * Serializable value object carrying two boolean flags and an item id.
 */
package com.ralleria.customer.uiwest.shop.navfood;

import java.io.Serializable;

public class JsCartControlBean implements Serializable {

    public boolean show;
    public int itemId;
    public boolean openDetails;
}
