/*
 * Payment configuration pairing a Stripe ephemeral key holder with Google Pay settings.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

public class PaymentConf {

    private StripeEphemeralKey stripe;
    /**
     * The Java name google_pay reads from the JSON key googlepay_stripe; stripe has no annotation.
     */
    @SerializedName("googlepay_stripe")
    private GooglePayStripeRequest google_pay;

    public GooglePayStripeRequest getGoogle_pay() {
        return google_pay;
    }

    public StripeEphemeralKey getStripe() {
        return stripe;
    }

    public void setGoogle_pay(GooglePayStripeRequest google_pay) {
        this.google_pay = google_pay;
    }

    public void setStripe(StripeEphemeralKey stripe) {
        this.stripe = stripe;
    }
}
