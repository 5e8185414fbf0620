/*
 * Keeps one shop's cart as foods keyed by getKey in insertion order, with totalPrice kept up to
 * date from what add and remove return.
 */
package com.ralleria.customer.sdk.model.shop.order;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShopOrder {
    public Map<String, Food> foods = new LinkedHashMap<>();
    public int shopId;
    public float totalPrice;

    public void addFood(Food food) {
        Food oldFood = foods.get(food.getKey());
        // A key already present reuses the stored entry, and the object passed in is dropped.
        if (oldFood == null) {
            totalPrice += food.add();
            foods.put(food.getKey(), food);
        } else {
            totalPrice += oldFood.add();
        }
    }

    public void delFood(Food food) {
        Food oldFood = foods.get(food.getKey());
        if (oldFood != null) {
            float price = oldFood.remove();
            // A negative result from remove drops the entry and leaves totalPrice as it is.
            if (price < 0) {
                foods.remove(food.getKey());
            } else {
                totalPrice -= price;
            }
        }

    }
}
