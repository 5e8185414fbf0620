/*
 * Address record with a checkData test for the presence of four of its six fields.
 */
package com.ralleria.customer.sdk.model.config;

import android.text.TextUtils;

import java.io.Serializable;

public class EASIAddress implements Serializable {
    public String formatted_address;
    public String location;
    public String map_address_id;
    public String postal_code;
    public String title;
    public String geo_country_abbr;

    /**
     * True only when all four are non-null and non-empty; postal_code and title are not checked,
     * so geo_country_abbr "" fails even with the rest filled.
     */
    public boolean checkData() {
        return !TextUtils.isEmpty(formatted_address)
                && !TextUtils.isEmpty(location)
                && !TextUtils.isEmpty(map_address_id)
                && !TextUtils.isEmpty(geo_country_abbr);
    }
}
