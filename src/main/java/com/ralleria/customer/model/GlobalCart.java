/*
 * Serializable cart row tying one item node to a city and a shop, along with its JSON detail, a
 * key string and a count. Every field is read and written through plain getters and setters with
 * no checks.
 */
package com.ralleria.customer.model;

import java.io.Serializable;

public class GlobalCart implements Serializable {

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    public static final long serialVersionUID = 1431143881L;

    /**
     * Boxed Long, so unlike the int fields it can be null; the no-argument constructor leaves it
     * null.
     */
    private Long id; // 主键id
    private int city_id; // 城市id
    private int shop_id; // 店铺id
    private int food_node_id; // 商品节点id
    private String food_node_json; // 详细数据json
    private String food_node_key;
    /**
     * No lower bound is enforced; the setter accepts zero or negative values as given.
     */
    private int food_node_count;

    public GlobalCart(Long id, int city_id, int shop_id, int food_node_id, String food_node_json,
                      String food_node_key, int food_node_count) {
        this.id = id;
        this.city_id = city_id;
        this.shop_id = shop_id;
        this.food_node_id = food_node_id;
        this.food_node_json = food_node_json;
        this.food_node_key = food_node_key;
        this.food_node_count = food_node_count;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getFood_node_count() {
        return food_node_count;
    }

    public int getFood_node_id() {
        return food_node_id;
    }

    public String getFood_node_json() {
        return food_node_json;
    }

    public String getFood_node_key() {
        return food_node_key;
    }

    public Long getId() {
        return id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setFood_node_count(int food_node_count) {
        this.food_node_count = food_node_count;
    }

    public void setFood_node_id(int food_node_id) {
        this.food_node_id = food_node_id;
    }

    public void setFood_node_json(String food_node_json) {
        this.food_node_json = food_node_json;
    }

    public void setFood_node_key(String food_node_key) {
        this.food_node_key = food_node_key;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * Leaves id and all strings null and every int field at zero.
     */
    public GlobalCart() {
        super();
    }
}
