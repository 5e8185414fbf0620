/*
 * Receives the outcome of confirming a Stripe SetupIntent for card verification and reports it to
 * the add-card activity. The activity is held weakly together with the confirm params. Each
 * callback returns at once if the activity is gone; otherwise it dismisses loading first. An error
 * is tracked as a verify failure with code "0" and then either reopens a network-error dialog with
 * the same params, for rate limiting, or shows the exception text. Success results are routed by
 * the intent status.
 */
package com.beltenix.cashier.ui.cashier.stripe;

import androidx.annotation.NonNull;

import com.beltenix.cashier.ui.cashier.EasiCashierAddCardActivity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.exception.RateLimitException;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * An implementation of {@link com.stripe.android.ApiResultCallback} to handle the result of
 * confirming or handling the next action on a {@link SetupIntent} with Stripe.
 * The SetupIntent's {@link StripeIntent.Status} determines the next steps to be taken.
 */
public class StripeSetupIntentResultCallback implements ApiResultCallback<SetupIntentResult> {
    @NonNull private final WeakReference<EasiCashierAddCardActivity> activityRef;
    /**
     * Retained so that a rate-limited attempt can be handed back whole to showNetworkErrorDialog.
     */
    private ConfirmSetupIntentParams confirmSetupIntentParams;

    public StripeSetupIntentResultCallback(
            @NonNull EasiCashierAddCardActivity activity, ConfirmSetupIntentParams confirmSetupIntentParams) {
        this.activityRef = new WeakReference<>(activity);
        this.confirmSetupIntentParams = confirmSetupIntentParams;
    }

    @Override
    public void onError(@NotNull Exception e) {
        final EasiCashierAddCardActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        activity.dismissLoading();
        activity.trackVerifyFailed("0", e.toString());
        if (e instanceof RateLimitException) {
            activity.showNetworkErrorDialog(confirmSetupIntentParams);
        }
        else {
            activity.showMessage(e.toString());
        }
    }

    @Override
    public void onSuccess(@NotNull SetupIntentResult result) {
        final EasiCashierAddCardActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        activity.dismissLoading();
        final SetupIntent setupIntent = result.getIntent();
        final StripeIntent.Status status = setupIntent.getStatus();
        // The two onVerifyResult calls differ only in their flag: false here for Succeeded, and
        // true in the final branch for every status not matched above.
        if (status == StripeIntent.Status.Succeeded) {
            // Setup succeeded; no additional steps required
            activity.onVerifyResult(false);
        }
        else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            // errorMsg stays null when the intent has no last setup error, and trackVerifyFailed
            // then receives that null along with the status code.
            String errorMsg=null ;
            if(setupIntent.getLastSetupError()!= null){
                errorMsg=setupIntent.getLastSetupError().getMessage() ;
            }
            activity.trackVerifyFailed(status.getCode(),errorMsg);
        }
        else if (status == StripeIntent.Status.Canceled) {
            activity.trackVerifyCancel();
        }
        else {
            activity.onVerifyResult(true);
        }
    }
}
