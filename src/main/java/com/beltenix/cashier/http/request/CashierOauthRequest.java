/*
 * Carries an access token and transaction number, set once by the constructor.
 */
package com.beltenix.cashier.http.request;

public class CashierOauthRequest {

    String access_token;

    String txn_no;

    public CashierOauthRequest(String access_token, String txn_no) {
        this.access_token = access_token;
        this.txn_no = txn_no;
    }
}
