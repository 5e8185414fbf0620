/*
 * Error sink taking a message string; DefaultOnNextListener always passes null here.
 */
package com.ralleria.customer.sdk.http.callback;

public interface NetErrorHandler {

    void handleError(String errMsg);
}
