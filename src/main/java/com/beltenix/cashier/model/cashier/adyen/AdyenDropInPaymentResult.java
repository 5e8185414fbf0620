/*
 * Plain data holder with public fields and no logic.
 */
package com.beltenix.cashier.model.cashier.adyen;

/**
 * Reply of the Adyen payment and details calls relayed by the cashier backend. data is left
 * untyped: callers turn it into JSON and read it by the call they made; verify_3d says that a 3DS
 * step follows.
 */
public class AdyenDropInPaymentResult {
    public Object data;
    public boolean verify_3d;
}
