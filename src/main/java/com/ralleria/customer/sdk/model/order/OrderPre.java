/*
 * Carries the inputs for an order preview request: shop id, address details, phone, delivery type
 * and the biz types to fetch.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;

public class OrderPre implements Serializable {

    public int shop_id;
    public int address_id;
    public String address_location;
    public String phone_number;
    public String delivery_type;
    public String biz_types;

    /**
     * Being transient, item_fee and distance are skipped by Java serialization and by Gson's
     * default settings.
     */
    @Deprecated
    public transient float item_fee;
    @Deprecated
    public transient int distance;

    /**
     * Sets biz_types to BIZ_TYPE.ALL, that is "all"; the two-argument constructor sets it directly
     * instead.
     */
    public OrderPre(int shop_id) {
        this.shop_id = shop_id;
        biz_types = BIZ_TYPE.ALL;
    }

    public OrderPre(int shop_id, String biz_types) {
        this.shop_id = shop_id;
        this.biz_types = biz_types;
    }

    public interface BIZ_TYPE {
        String ALL = "all";
        String COUPON = "coupon_count";
        String TIP = "tip";
        String LAST_ADDR = "last_addr";
    }
}
