/*
 * Carries one load result to observers: a fixed state code plus optional payload, paging cursor,
 * message and refresh flag. The setters return the same instance, so callers build and post a full
 * snapshot in one chained expression.
 */
package com.ralleria.toshop.review.viewmodel;

import java.io.Serializable;

public class LiveStateData<T> implements Serializable {
    // 1 = requesting, 2 = done, 4 = error
    private final int state;

    /**
     * Defaults to false; the list view models set it from the request that produced this result.
     */
    private boolean isRefresh;

    private T data;
    private String next;
    private String msg;

    public LiveStateData(int state) {
        this.state = state;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public LiveStateData<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getState() {
        return state;
    }

    public String getNext() {
        return next;
    }

    public LiveStateData<T> setNext(String next) {
        this.next = next;
        return this;
    }

    public LiveStateData<T> setData(T data) {
        this.data = data;
        return this;
    }

    public LiveStateData<T> setRefresh(boolean refresh) {
        isRefresh = refresh;
        return this;
    }
}
