/*
 * Serializable pair of a show_tips flag, false unless set, and a tips text.
 */
package com.ralleria.customer.sdk.model.config;

import java.io.Serializable;

public class LocationCheckConfig implements Serializable {
    public boolean show_tips;
    public String tips;
}
