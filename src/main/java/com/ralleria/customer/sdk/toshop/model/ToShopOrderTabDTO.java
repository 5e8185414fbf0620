/*
 * Pairs a tab key string with an integer count, which defaults to zero.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ToShopOrderTabDTO implements Serializable {
    public String tab_key;
    public int count;
}
