/*
 * Bundles a transaction number, payment methods and a client secret for a session payment; each
 * PayMethod holds one method's amount and ids.
 */
package com.beltenix.cashier.http.request;

import java.util.List;

public class SessionPayRequest {

    private String txn_no;
    private List<PayMethod> payment_methods;

    private String client_secret;

    public SessionPayRequest(String txn_no, List<PayMethod> payment_methods, String client_secret) {
        this.txn_no = txn_no;
        this.payment_methods = payment_methods;
        this.client_secret = client_secret;
    }

    public static class PayMethod {
        public String biz_no;
        public int activity_id;
        public long pay_amount;

        /**
         * Stays null unless setUnion_card_id is called after construction.
         */
        private String union_card_id;

        /**
         * Argument order puts the amount before the activity id, unlike the field order.
         */
        public PayMethod(String biz_no, long pay_amount, int activity_id) {
            this.biz_no = biz_no;
            this.pay_amount = pay_amount;
            this.activity_id = activity_id;
        }

        public void setUnion_card_id(String union_card_id) {
            this.union_card_id = union_card_id;
        }
    }
}
