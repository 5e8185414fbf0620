/*
 * Serializable snapshot of a transaction's status, with paid, total and discount amounts each kept
 * as an integer, a float and display text.
 */
package com.beltenix.cashier.model.cashier;

import java.io.Serializable;

public class SessionStatus implements Serializable {
    public String txn_no;
    public boolean is_discount;
    public String status;
    public long paid_amount;
    public float paid_amount_decimal;
    public String paid_amount_txt;
    public String paid_success_txt;
    public String total_amount_txt;
    public String discount_amount_txt;
    public float total_amount_decimal;
    public long total_amount;
    public String discount_name;
    public long discount_amount;
    public float discount_amount_decimal;
    public boolean mastercard_sonic_enabled;

    /**
     * Prints only txn_no, status and paid_success_txt, so amounts and flags never show up in logs
     * that use it.
     */
    @Override
    public String toString() {
        return "SessionStatus{" +
                "txn_no='" + txn_no + '\'' +
                ", status='" + status + '\'' +
                ", paid_success_txt='" + paid_success_txt + '\'' +
                '}';
    }
}
