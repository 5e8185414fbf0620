/*
 * Error texts, retry and validity flags, and a client secret from a password check.
 */
package com.beltenix.cashier.model.cashier;

public class PwdSession {

    public String error_title;
    public String error_message;
    public boolean can_retry;
    public boolean is_valid;
    public String client_secret;
}
