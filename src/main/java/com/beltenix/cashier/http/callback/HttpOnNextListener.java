/*
 * Receives a request's result, or its error with a numeric code and message.
 */
package com.beltenix.cashier.http.callback;

/**
 * 成功后回调方法
 */

public interface HttpOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e, int code, String errMsg);
}
