/*
 * Status, transaction and biz numbers, success text, and an untyped pay_data that callers must
 * cast.
 */
package com.beltenix.cashier.model.cashier;

public class SessionPayResult {

    public String status;
    public String txn_no;
    public String pmc_code;
    public String biz_no;
    public String paid_success_txt;
    public Object pay_data;
}
