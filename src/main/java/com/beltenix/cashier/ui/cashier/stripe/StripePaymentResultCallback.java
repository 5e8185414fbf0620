/*
 * Receives the outcome of a Stripe PaymentIntent confirmation and turns it into calls on the
 * cashier activity. The constructor stores the activity weakly, together with the payment id and
 * the secret. Both callbacks stop at once if the activity is gone; otherwise they dismiss its
 * loading state before reporting anything. Errors are logged through showTitledText and then
 * either open the network-error dialog, for rate limiting, or show the exception text. Success
 * results are routed by the intent's status.
 */
package com.beltenix.cashier.ui.cashier.stripe;

import androidx.annotation.NonNull;

import com.beltenix.cashier.ui.cashier.EasiCashierActivity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.exception.RateLimitException;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * An implementation of {@link ApiResultCallback} to handle the result of confirming or
 * handling the next action on a {@link PaymentIntent} with Stripe.
 */
public class StripePaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
    /**
     * Held weakly so that a late Stripe callback neither keeps a finished activity in memory nor
     * touches it; both callbacks return early when get() yields null.
     */
    @NonNull private final WeakReference<EasiCashierActivity> activityRef;
    /**
     * These two values are kept only to be handed back to showNetworkErrorDialog when the error is
     * a RateLimitException.
     */
    private String selectPaymentId;
    private String secret;

    public StripePaymentResultCallback(
            @NonNull EasiCashierActivity activity, String id, String secret) {
        this.activityRef = new WeakReference<>(activity);
        selectPaymentId = id;
        this.secret = secret;
    }

    @Override
    public void onError(@NotNull Exception e) {
        final EasiCashierActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.dismissLoading();
        activity.showTitledText("0", e.toString());
        // Rate limiting gets the dialog with the stored id and secret; every other exception is
        // shown as its toString text.
        if (e instanceof RateLimitException) {
            activity.showNetworkErrorDialog(selectPaymentId, secret);
        }
        else {
            activity.showMessage(e.toString());
        }
    }

    @Override
    public void onSuccess(PaymentIntentResult result) {
        final EasiCashierActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        activity.dismissLoading();
        final PaymentIntent paymentIntent = result.getIntent();
        // Succeeded reports true and Canceled goes to handleCanceledPayment. RequiresPaymentMethod
        // has its own failure branch, and any remaining status reports false.
        final StripeIntent.Status status = paymentIntent.getStatus();
        if (status == StripeIntent.Status.Succeeded) {
            // Payment succeeded; no additional steps required
            activity.onPaymentResult(true);
        }
        else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            // Payment failed – report and show the last payment error
            final PaymentIntent.Error lastError = paymentIntent.getLastPaymentError();
            // Without a last payment error there is no message to show, so the failure is reported
            // as a plain false result.
            if (lastError == null) {
                activity.onPaymentResult(false);
                return;
            }
            activity.onPaymentFailedClear(status.getCode(), lastError.getMessage());
            // requireNonNull throws NullPointerException if the error carries no message, and by
            // then onPaymentFailedClear has already run.
            activity.showMessage(Objects.requireNonNull(lastError.getMessage()));
        }
        else if (status == StripeIntent.Status.Canceled) {
            activity.handleCanceledPayment();
        }
        else {
            activity.onPaymentResult(false);
        }
    }
}
