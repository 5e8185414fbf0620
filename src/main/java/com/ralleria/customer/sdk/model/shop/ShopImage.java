/*
 * One entry of a shop's image list, read through getImage only.
 */
package com.ralleria.customer.sdk.model.shop;

import java.io.Serializable;

public class ShopImage implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
