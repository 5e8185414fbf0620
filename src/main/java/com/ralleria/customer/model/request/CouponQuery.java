/*
 * Plain public fields for a coupon query, and serializable. Unset fields keep the defaults below,
 * such as is_usable "1" and distance -1.
 */
package com.ralleria.customer.model.request;

import java.io.Serializable;

/**
 * 优惠卷查询的参数对象
 */
public class CouponQuery implements Serializable {
    public String delivery_type;
    public String item_fee;
    public String shop_id;
    public String is_usable = "1";

    public int distance=-1;//配送距离
    public int  address_id = 0; //收货地址ID
    public String phone_number = "";//收货地址手机号
    public String location = "";//收货地址坐标
    public String  delivery_time = "";//预计送达时间
    public float  delivery_fee = 0;//配送费用
    public int friends_order_id = 0;//代付订单号
    public int pickup_type = 0;
}
