/*
 * Pairs a logo with an official URL for one channel entry.
 */
package com.beltenix.cashier.model.cashier;

public class PoweredChannel {

    public String logo;
    public String official_url;
}
