/*
 * Holds an image URL string and a list of scheme URL entries that are typed only as Object.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ToShopShareDTO implements Serializable {
    public List<Object> scheme_url_list;
    public String image_url;
}
