/*
 * Generic response envelope holding a status code, a message, paging flags, a count and one
 * payload of type T, plus an optional activity image. The accessors read and write plain fields;
 * only getActivity_img combines two sources, preferring the nested Results.ActivityBean over the
 * separate image string.
 */
package com.ralleria.customer.sdk.model.base;

import java.io.Serializable;

public class Result<T> implements Serializable {
    private int code;
    private String message;
    private boolean next;
    private String next_key;
    private int count;
    private boolean prev;
    /**
     * data为返回的数据，可能为对象、字符串、数组
     */
    private T data;
    /**
     * Uses the bean type declared in Results, so both envelopes carry activities of one shape.
     */
    public Results.ActivityBean activity;
    private String activity_img;

    /**
     * Returns activity.image whenever activity is set, even if that image is null; only when
     * activity is null does the value given to setActivity_img come back.
     */
    public String getActivity_img() {
        if (activity != null) {
            return activity.image;
        }
        return activity_img;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getNextKey() {
        return next_key;
    }

    public boolean isNext() {
        return next;
    }

    public boolean isPrev() {
        return prev;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setPrev(boolean prev) {
        this.prev = prev;
    }

    @Override
    public String toString() {
        // Shows only data, code and message; the paging fields, count and activity are left out.
        return "Result{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
