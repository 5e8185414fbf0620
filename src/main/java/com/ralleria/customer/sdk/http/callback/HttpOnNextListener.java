/*
 * Receives either a request's result or its error; BaseProgressSubscriber forwards its own onNext
 * and onError here.
 */
package com.ralleria.customer.sdk.http.callback;

public interface HttpOnNextListener<M> {

    void onNext(M m);

    void onError(Throwable e);

}
