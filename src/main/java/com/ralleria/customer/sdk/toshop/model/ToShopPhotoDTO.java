/*
 * Holds two lists of image entries, one named for the shop and one for items, and both use the
 * same nested entry type.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ToShopPhotoDTO implements Serializable {
    public List<ShopImageDTO> shop_image;
    public List<ShopImageDTO> item_image;

    /**
     * A single image entry: its name, image string, int id and int rank.
     */
    @Keep
    public static class ShopImageDTO implements Serializable {
        public String name;
        public String image;
        public int id;
        public int rank;
    }
}
