/*
 * Texts for a leave dialog: title, body and two button labels.
 */
package com.beltenix.cashier.model.cashier;

public class CashierLeaveConfig {

    public String title;
    public String content;
    public String ok;
    public String cancel;
}
