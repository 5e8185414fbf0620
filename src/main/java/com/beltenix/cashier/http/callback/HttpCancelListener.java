/*
 * Callback ProSub runs once when its loading dialog cancels the request.
 */
package com.beltenix.cashier.http.callback;

/**
 * 取消监听
 */

public interface HttpCancelListener<T> {
    void onCancel();
}
