/*
 * Carries a single paid flag, which stays false unless it is set.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ToShopOrderPayStateDTO implements Serializable {
    public boolean paid;
}
