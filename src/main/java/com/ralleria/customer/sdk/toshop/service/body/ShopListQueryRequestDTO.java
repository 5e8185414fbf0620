package com.ralleria.customer.sdk.toshop.service.body;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.Map;

public class ShopListQueryRequestDTO implements Serializable {
    public int cate_id;
    public String sort_key;
    public String start_key;
    public String condition_key;
    public String s;
    public int source_id;
    public int limit;
    public String tabbar;
    private static Gson noneNullGson = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .setDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
            .create();

    /**
     * Builds a field-name map by round-tripping through JSON. Gson skips null fields, so unset
     * strings are absent, ints always appear, and numbers are turned back into Integer, e.g.
     * limit 20 stays 20.
     */
    public Map<String, Object> toQueryMap() {
        Gson gson = noneNullGson;
        Map<String, Object> map = gson.fromJson(gson.toJson(this), new TypeToken<Map<String, Object>>() {
        }.getType());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof Double) {
                entry.setValue(((Double) entry.getValue()).intValue());
            }
        }
        return map;
    }
}
