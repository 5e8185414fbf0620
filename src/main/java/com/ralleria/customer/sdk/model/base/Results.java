/*
 * Response envelope like Result but with a List<T> payload; it also declares ActivityBean, the
 * activity shape both envelopes share. Paging is described by the next and prev flags, a next_key
 * string and a count, each stored as given with no check against the list size. getActivity_img
 * prefers the nested bean's image over the separate string.
 */
package com.ralleria.customer.sdk.model.base;

import java.io.Serializable;
import java.util.List;

public class Results<T> implements Serializable {
    private int code;
    private String message;
    private boolean next;
    private String next_key;
    private int count;
    private boolean prev;
    /**
     * data为返回的数据，可能为对象、字符串、数组
     */
    private List<T> data;
    public ActivityBean activity;
    private String activity_img;

    /**
     * Same precedence as in Result: with activity set and its image null, this returns null even
     * after setActivity_img("x").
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

    public List<T> getData() {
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

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setNextKey(String next_key) {
        this.next_key = next_key;
    }

    public void setPrev(boolean prev) {
        this.prev = prev;
    }

    @Override
    public String toString() {
        // Includes next, count and prev, but not next_key or activity.
        return "Results{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", next=" + next +
                ", count=" + count +
                ", prev=" + prev +
                '}';
    }

    /**
     * Implements Serializable because both envelopes are Serializable and hold it in a field, and
     * Java serialization writes every non-transient field that is set.
     */
    public static class ActivityBean implements Serializable {
        public int id;
        public String image;
        public String name;
    }
}
