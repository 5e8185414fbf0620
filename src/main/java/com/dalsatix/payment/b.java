package com.dalsatix.payment;

import com.dalsatix.payment.d.a_2;
import com.dalsatix.payment.d.c;

/**
 * Receives how a checkout ended.
 */
public interface b {
    void onPaymentSuccess(c result);

    void onPaymentFailed(a_2 error);

    void onPaymentCancelled();
}
