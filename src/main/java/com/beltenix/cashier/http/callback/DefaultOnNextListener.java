/*
 * Adapts an INetCallBack to HttpOnNextListener: results go to onQueryReceived, errors to
 * handleError, and a null callback makes both no-ops.
 */
package com.beltenix.cashier.http.callback;

public class DefaultOnNextListener<T> implements HttpOnNextListener<T> {
    public INetCallBack<T> callback;

    public DefaultOnNextListener(INetCallBack<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e, int code, String errMsg) {
        if (callback != null) {
            // The code and message are dropped; handleError always receives null.
            callback.handleError(null);
        }
    }

    @Override
    public void onNext(T data) {
        if (callback != null) {
            callback.onQueryReceived(data);
        }
    }
}
