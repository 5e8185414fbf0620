/*
 * Adapts an INetCallBack to HttpOnNextListener: values go to onQueryReceived, and errors reach
 * handleError with a null message instead of the Throwable's text.
 */
package com.ralleria.customer.sdk.http.callback;

public class DefaultOnNextListener<M> implements HttpOnNextListener<M> {

    public INetCallBack<M> callback;

    public DefaultOnNextListener(INetCallBack<M> callBack) {
        this.callback = callBack;
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.handleError(null);
        }
    }

    @Override
    public void onNext(M m) {
        if (callback != null) {
            callback.onQueryReceived(m);
        }
    }
}
