/*
 * Supplies Stripe ephemeral keys for one customer by asking the cashier backend for a key tied to
 * the stored customer id and the API version Stripe passes in. It then hands either the key or the
 * backend's error message back to Stripe's listener.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.http.callback.HttpOnNextListener;
import com.beltenix.cashier.http.provider.BaseProgressSubscriber;
import com.beltenix.cashier.http.request.StripeEphemeralKeyRequest;
import com.beltenix.cashier.model.cashier.Stripe.StripeEphemeralKeyResult;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;

import org.jetbrains.annotations.NotNull;

public class EASICashierEphemeralKeyProvider implements EphemeralKeyProvider {

    private String customerId;

    public EASICashierEphemeralKeyProvider(String customerId)
    {
        this.customerId = customerId;
    }

    @Override
    public void createEphemeralKey(@NotNull String apiVersion, @NotNull EphemeralKeyUpdateListener ephemeralKeyUpdateListener) {
        StripeEphemeralKeyRequest request = new StripeEphemeralKeyRequest(customerId,apiVersion);
        CashierHelper.instance().getCashierService()
                .getStripeEphemeralKey(new BaseProgressSubscriber<>(new HttpOnNextListener<StripeEphemeralKeyResult>() {

            @Override
            public void onError(Throwable e, int errorType, String errorMessage) {
                // A failure reports code 0 with the backend's message, and Stripe receives no key
                // on this path.
                ephemeralKeyUpdateListener.onKeyUpdateFailure(0, errorMessage);
            }

            @Override
            public void onNext(StripeEphemeralKeyResult stripeEphemeralKeyResult) {
                // The ephemeral_key string from the backend is passed to Stripe exactly as
                // returned.
                ephemeralKeyUpdateListener.onKeyUpdate(stripeEphemeralKeyResult.ephemeral_key);
            }
        }, null, false), request);
    }
}
