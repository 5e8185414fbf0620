/*
 * Upper-layer callback: takes a successful result and, through NetErrorHandler, errors.
 */
package com.beltenix.cashier.http.callback;

/**
 * 上层数据结果处理
 */

public interface INetCallBack<T> extends NetErrorHandler {
    void onQueryReceived(T data);
}
