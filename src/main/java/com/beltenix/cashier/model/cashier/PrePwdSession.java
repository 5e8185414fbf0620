/*
 * Error title and message plus a locked flag that defaults to false.
 */
package com.beltenix.cashier.model.cashier;

public class PrePwdSession {

    public String error_title;
    public String error_message;
    public boolean is_locked;
}
