/*
 * Process-wide counter of selected units per click key. It is kept in a static map that every
 * caller shares until clear is called.
 */
package com.ralleria.customer.sdk.model.shop.order;

import java.util.HashMap;
import java.util.Map;

public class FoodClickManager {

    private static Map<String, Integer> clickFoods = new HashMap<>();

    public static void clear() {
        clickFoods.clear();
    }

    public static int getClickSize(String key) {
        Integer size = clickFoods.get(key);
        if (size == null) return 0;
        return size;
    }

    public static void setClickFoods(String key, boolean isAdd, int selSize) {
        Integer size = clickFoods.get(key);
        // Decrements stop at zero, and a first decrement stores 0 rather than a negative count.
        if (size == null) {
            clickFoods.put(key, isAdd ? selSize : 0);
        } else {
            clickFoods.put(key, isAdd ? (size + selSize) : Math.max(size - selSize, 0));
        }

    }

}
