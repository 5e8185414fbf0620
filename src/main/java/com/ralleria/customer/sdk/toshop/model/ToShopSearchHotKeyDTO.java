/*
 * Holds one search hot key entry: its text value, an int shop id, an int seq and a shop type
 * string.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ToShopSearchHotKeyDTO implements Serializable {
    public String value;
    public int shop_id;
    public int seq;
    public String shop_type;
}
