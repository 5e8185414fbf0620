/*
 * Holds a confirmation result, a success flag and a message, read through getters and setters,
 * with toString printing both for logging.
 */
package com.ralleria.customer.sdk.model.pay;

public class AdyenConfirm {

    private boolean is_success;
    private String message;

    public boolean getIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Quotes the message but not the flag; a null message prints as null.
     */
    @Override
    public String toString() {
        return "AdyenConfirm{" +
                "is_success=" + is_success +
                ", message='" + message + '\'' +
                '}';
    }
}
