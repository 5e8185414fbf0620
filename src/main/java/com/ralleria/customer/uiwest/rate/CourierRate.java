/*
 * Holds the courier rating the user entered and converts it into string maps of request
 * parameters.
 */
package com.ralleria.customer.uiwest.rate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CourierRate implements Serializable {

    public String shop_id = "";
    public String order_id = "";
    public String delivery_man_attitude = "";
    public String user_review = "";
    public String courier_tab = "";


    /**
     * Round-trips the object through Gson, so the keys are the public field names as written, such
     * as shop_id and order_id, each mapped to its string value.
     */
    public Map<String, String> getMap() {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return gson.fromJson(gson.toJson(this), type);
    }

    /**
     * Prefixes every key with "courier_" so that these keys differ from the unprefixed names
     * getMap produces; courier_tab already carries the prefix and keeps its name.
     */
    public Map<String, String> getMap2() {
        Map<String, String> map = new HashMap<>();
        map.put("courier_shop_id", shop_id);
        map.put("courier_order_id", order_id);
        map.put("courier_delivery_man_attitude", delivery_man_attitude);
        map.put("courier_user_review", user_review);
        map.put("courier_tab", courier_tab);
        return map;
    }
}
