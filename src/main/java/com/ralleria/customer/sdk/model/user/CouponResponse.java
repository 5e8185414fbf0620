/*
 * Wraps a coupon together with its id, shop id, status, update time and user id from a response.
 * Gson reads every field through @Expose and an explicit JSON name.
 */
package com.ralleria.customer.sdk.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponResponse implements Serializable {
    @Expose
    @SerializedName("coupon")
    private Coupon coupon;
    /**
     * Boxed Integer fields stay null when the JSON leaves them out, so any caller unboxing them
     * must check for null first.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("shop_id")
    private Integer shopId;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * update_time is kept as the raw JSON string; nothing here parses it.
     */
    @Expose
    @SerializedName("update_time")
    private String updateTime;
    @Expose
    @SerializedName("user_id")
    private Integer userId;

    public Coupon getCoupon() {
        return coupon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
