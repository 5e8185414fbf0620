/*
 * Shop rating form whose fields are sent as request parameters.
 */
package com.ralleria.customer.uiwest.rate;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

public class ShopRate implements Serializable {

    public String shop_id = "";
    public String order_id = "";
    public int is_anoymous;
    public String taste = "";
    public String service_attitude = "";

    @SerializedName("package")
    public String packages = "";
    public String user_review = "";
    public String image = "";
    public String items_good = "";
    public String items_bad = "";

    /**
     * Converts the object to JSON with Gson and reads it back as a string map, so is_anoymous 1
     * becomes "1" and packages appears under "package".
     */
    public Map<String, String> getMap() {
        Gson gson = new Gson();
        String src = gson.toJson(this);
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        return gson.fromJson(src, type);
    }
}
