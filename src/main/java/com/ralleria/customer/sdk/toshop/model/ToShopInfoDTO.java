/*
 * Holds a shop's header information as public fields: names, background image, business, opening
 * hours, score and cost, address, phone, location and share flag. It also carries a gallery
 * reusing ToShopPhotoDTO.ShopImageDTO and an opening-hours list whose entries map a date label to
 * business time strings.
 */
package com.ralleria.customer.sdk.toshop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ToShopInfoDTO implements Serializable {

    public String name_title;
    /**
     * Through Gson, this field is filled from the JSON key name_desc; a key named name_title_en is
     * not read into it.
     */
    @SerializedName(value = "name_desc")
    public String name_title_en;
    public String shop_background_image;
    public String main_business;
    public String today_opening_hours;
    public String shop_score_text;
    public float shop_score;
    public String shop_per_cost;
    public String addr;
    public String mobile_phone_number;
    public String location;
    public BuriedPoint buried_point;
    public boolean is_share;
    public List<ToShopPhotoDTO.ShopImageDTO> shop_image_list;
    public List<ShopOpeningHoursDTO> shop_opening_hours;
    public static class BuriedPoint implements Serializable {
        public String shop_type;
    }
    /**
     * ToShopOrderDetailDTO.ShopInfoDTO reuses this type for its own opening hours.
     */
    public static class ShopOpeningHoursDTO implements Serializable {
        public String date;
        public List<String> business;
    }

}
