/*
 * Wraps one coupon held by a user, with its status, update time, user id and record id. The fields
 * are private and are reached only through the getters and setters.
 */
package com.ralleria.customer.sdk.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCoupon implements Serializable {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("coupon")
    private Coupon coupon;
    @Expose
    @SerializedName("update_time")
    private String updateTime;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * The numbers are boxed Integer, so an absent key leaves null rather than 0, and unboxing that
     * null into an int throws.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Embeds the Coupon through its own toString; a null coupon prints as null.
     */
    @Override
    public String toString() {
        return "UserCoupon{" +
                "status=" + status +
                ", coupon=" + coupon +
                ", updateTime='" + updateTime + '\'' +
                ", userId=" + userId +
                ", id=" + id +
                '}';
    }
}
