/*
 * Supplies Stripe's SDK with an ephemeral key for one order. When Stripe calls createEphemeralKey,
 * a payment-config request is sent through the app's pay API. It carries the order id, pay type 12
 * and Stripe's API version. Each callback path ends in exactly one call on the listener:
 * onKeyUpdate when a Stripe block is present, otherwise onKeyUpdateFailure with code 0.
 */
package com.ralleria.customer.ui.order.presenter;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.pay.PaymentConf;
import com.ralleria.customer.sdk.model.pay.PaymentRequest;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class EASIEphemeralKeyProvider implements EphemeralKeyProvider {


    /**
     * The order whose payment config is fetched. It is fixed at construction, so each order needs
     * its own provider.
     */
    private int orderId;

    public EASIEphemeralKeyProvider(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Fetches the Stripe payment config for the order and reports its ephemeral key
     */
    @Override
    public void createEphemeralKey(@NotNull String apiVersion, @NotNull EphemeralKeyUpdateListener ephemeralKeyUpdateListener) {
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setPay_type(12);
        paymentRequest.setOrder_id(orderId);
        Map< String, Object> data = new HashMap<>();
        // Stripe's requested API version is forwarded unchanged under the api_version key.
        data.put("api_version", apiVersion);
        paymentRequest.setData(data);
        BaseProgressSubscriber pro = new BaseProgressSubscriber<>(new HttpOnNextListener<Result<PaymentConf>>() {
            public void onError(Throwable e) {
                // A network error reports code 0 with the throwable's message, which may be null.
                ephemeralKeyUpdateListener.onKeyUpdateFailure(0, e.getMessage());
            }
            @Override
            public void onNext(Result<PaymentConf> result) {
                if (result.getCode() == 0 && result.getData() != null) {
                    // On success with no stripe block, a failure is reported so Stripe is
                    // told the result.
                    if (result.getData().getStripe() != null) {
                        String ephemeralKey = result.getData().getStripe().getEphemeral_key();
                        ephemeralKeyUpdateListener.onKeyUpdate(ephemeralKey);
                    } else {
                        ephemeralKeyUpdateListener.onKeyUpdateFailure(0, "SORRY,error");
                    }
                }else {
                    // A failure code, or code 0 with null data, reports the server message when it
                    // is non-empty and the generic text otherwise.
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        ephemeralKeyUpdateListener.onKeyUpdateFailure(0, result.getMessage());
                    } else {
                        ephemeralKeyUpdateListener.onKeyUpdateFailure(0, "SORRY,error");
                    }
                }
            }
        });
        // BaseProgressSubscriber takes only the listener here, so no Context is passed to it.
        App.getInstance().getHttpManager().getPayApi().paymentConf(pro, paymentRequest);
    }
}
