/*
 * Declares a single no-argument callback, which ProSub.onCancelProgress invokes after disposing
 * its subscription.
 */
package com.ralleria.customer.sdk.http.callback;

public interface HttpCancelListener<M> {

    void onCancel();
}
