/*
 * Handles an error message; DefaultOnNextListener always passes null here.
 */
package com.beltenix.cashier.http.callback;

/**
 * 网络异常回调时对异常信息的处理
 */

public interface NetErrorHandler {

    void handleError(String errMsg);
}
