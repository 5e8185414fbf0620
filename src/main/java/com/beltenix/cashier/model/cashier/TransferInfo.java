/*
 * Order details for a transfer: amounts, timeouts, URLs, the pay types, the powered channels and
 * leave dialog texts.
 */
package com.beltenix.cashier.model.cashier;

import java.util.List;

public class TransferInfo {


    public String tran_no;
    public String status;
    public String currency;
    public String platform_name;
    public String platform_no;
    public String goods_desc;
    public String goods_name;
    public long create_time;
    public long update_time;
    public String refer_url;
    public String txn_no;
    public String show_name;
    public String show_desc;
    public String order_amount_txt;
    public int order_amount;
    public float order_amount_decimal;
    public String return_url;
    /**
     * Either list is null unless assigned, so check before iterating.
     */
    public List<SessionPayActivity> pay_types;
    public List<PoweredChannel> powered_channels;
    public int pay_timeout;
    public int remaining_timeout;

    public CashierLeaveConfig leave_config;
    public String agreement_url;
}
