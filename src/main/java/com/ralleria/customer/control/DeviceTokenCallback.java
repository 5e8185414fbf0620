/*
 * Listener for the device-token upload. Both the server response and any error are dropped, so
 * callers get no signal of success or failure.
 */
package com.ralleria.customer.control;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;

class DeviceTokenCallback implements HttpOnNextListener<Result> {
    final DeviceTokenHelper deviceTokenHelper;

    DeviceTokenCallback(DeviceTokenHelper deviceTokenHelper) {
        this.deviceTokenHelper = deviceTokenHelper;
    }

    @Override
    public void onError(Throwable e) {
        // Do not bother
    }

    @Override
    public void onNext(Result result) {
        // Do not bother
    }
}
