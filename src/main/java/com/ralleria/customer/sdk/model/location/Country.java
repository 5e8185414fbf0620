/*
 * Serializable country record with public fields and getters for four of them; selected is a plain
 * flag kept on the object.
 */
package com.ralleria.customer.sdk.model.location;

import java.io.Serializable;

/**
 * A country for phone numbers and addresses: code is the dialling code, abbr the short name shown,
 * geo_country_abbr the ISO code the address search filters by.
 */
public class Country implements Serializable {
    public String id;
    public String name;
    public String code;
    public String abbr;
    public String geo_country_abbr;
    public boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAbbr() {
        return abbr;
    }
}
