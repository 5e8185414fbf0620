/*
 * Immutable code and message pair built by Checkout.fail, with codes INVALID_CHECKOUT or
 * WECHAT_UNAVAILABLE; message is null when the checkout had no activity or the exception carried
 * none.
 */
package com.dalsatix.payment.d;

/**
 * A failed checkout: getCode() is the error code, getMessage() the text to show.
 */
public class CheckoutError {
    private final String code;
    private final String message;

    public CheckoutError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
