/*
 * Carries one coupon detail as a title and a message; its own getters and the dialog interface
 * getters read the same two fields, so a setter changes both views.
 */
package com.ralleria.customer.sdk.model.user;

import androidx.annotation.NonNull;

import java.io.Serializable;

import common.res.library.model.DialogContentItem;

/**
 * Implements DialogContentItem by exposing msg as the message and title as the title.
 */
public class CouponDetail implements Serializable, DialogContentItem {
    private String msg;
    private String title;

    @Override
    public String getCrlMessage() {
        return msg;
    }

    @Override
    public String getCrlTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns only the message, so joining details as strings leaves the titles out.
        return msg;
    }
}
