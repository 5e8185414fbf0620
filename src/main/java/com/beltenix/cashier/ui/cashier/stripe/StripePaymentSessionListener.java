/*
 * Forwards Stripe PaymentSession events to the cashier activity. An error becomes a message plus a
 * titled entry that carries the numeric code as text, and changed session data goes to
 * showSessionData. Unlike the result callbacks, this class keeps a strong reference to the
 * activity.
 */
package com.beltenix.cashier.ui.cashier.stripe;

import com.beltenix.cashier.view.CashierView;
import com.beltenix.cashier.ui.cashier.EasiCashierActivity;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionData;

import org.jetbrains.annotations.NotNull;

public class StripePaymentSessionListener implements PaymentSession.PaymentSessionListener {

    EasiCashierActivity activity;
    public StripePaymentSessionListener(@NotNull EasiCashierActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the activity through the CashierView type, which is all the handlers need.
     */
    private CashierView getActivity(){
        return activity;
    }

    @Override
    public void onCommunicatingStateChanged(boolean b) {

    }

    @Override
    public void onError(int i, @NotNull String s) {
        if(getActivity()!= null){
            getActivity().showMessage(s);
            getActivity().showTitledText(String.valueOf(i) ,s);
        }
    }

    @Override

    public void onPaymentSessionDataChanged(@NotNull PaymentSessionData paymentSessionData) {
        if (getActivity() == null) {
            return;
        }
        getActivity().showSessionData(paymentSessionData);
    }

}
