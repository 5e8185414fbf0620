/*
 * Result callback that also handles errors, so DefaultOnNextListener can send both outcomes to one
 * object.
 */
package com.ralleria.customer.sdk.http.callback;

public interface INetCallBack<M> extends NetErrorHandler {

    void onQueryReceived(M m);

}
