/*
 * Groups coupon lists of three kinds with one count and open info for display.
 */
package com.ralleria.customer.sdk.model.user;

import java.util.List;

public class CouponList {

    public List<Coupon> usable_coupon_list;
    public List<Coupon> not_use_time_coupon_list;
    public List<Coupon> bonus_coupon_list;
    public int not_use_time_coupon_num;


    public EASIPlusOpen vip_open_info;

}
