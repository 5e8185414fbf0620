/*
 * Pairs a ranges string with a language string; neither is parsed here.
 */
package com.ralleria.customer.sdk.model.config;

public class EASIRangeData {
    public String ranges;
    public String language;
}
