package com.dalsatix.payment.d;

/**
 * A paid checkout. The cashier confirms every payment with its own server, so it reads nothing
 * from this object.
 */
public class CheckoutSuccess {
}
