/*
 * Describes a red packet campaign: a name, a time range, three image fields and a list of coupon
 * entries. getDemoData builds a fixed sample in code, with no network call, so screens can be
 * filled without server data.
 */
package com.ralleria.customer.sdk.model.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedPkg implements Serializable {

    public String name;
    public String start_time;
    public String end_time;
    public String background_img;
    public String header_img;
    public String footer_img;
    public List<CouponListBean> coupon_list;

    /**
     * Sets only name, the three image fields and coupon_list; start_time and end_time stay null.
     */
    public static RedPkg getDemoData(){
        RedPkg redPkg = new RedPkg();
        redPkg.name = "天降红包活动";
        // In this sample, background_img holds a colour string rather than an image address.
        redPkg.background_img = "#ff0000";
        redPkg.header_img = "https://s3-ap-northeast-1.amazonaws.com/ordering-upload/s3_e7c32a86480111eaa9db06c9086b9174.png";
        redPkg.footer_img = "https://s3-ap-northeast-1.amazonaws.com/ordering-upload/s3_183a121a480211eaa9db06c9086b9174.png";
        redPkg.coupon_list = new ArrayList<>();
        CouponListBean couponListBean = new CouponListBean();
        couponListBean.desc = "测试优惠券1描述";
        couponListBean.name = "测试优惠券1";
        couponListBean.url = "";
        couponListBean.value = "$10";
        // The same CouponListBean instance is added four times, so a change to one entry shows in
        // all four.
        redPkg.coupon_list.add(couponListBean);
        redPkg.coupon_list.add(couponListBean);
        redPkg.coupon_list.add(couponListBean);
        redPkg.coupon_list.add(couponListBean);
        return redPkg;
    }

    public static class CouponListBean implements Serializable {
        public String url;
        public String desc;
        public String value;
        public String name;
    }

}
