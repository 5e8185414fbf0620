/*
 * Checkout calls at most one of these per pay(), after dropping its own reference to the listener;
 * the shown Checkout never calls onPaymentSuccess.
 */
package com.dalsatix.payment;

import com.dalsatix.payment.d.CheckoutError;
import com.dalsatix.payment.d.CheckoutSuccess;

/**
 * Receives how a checkout ended.
 */
public interface CheckoutListener {
    void onPaymentSuccess(CheckoutSuccess result);

    void onPaymentFailed(CheckoutError error);

    void onPaymentCancelled();
}
