/*
 * Serializable pair of a transaction number and a password, both set by the constructor.
 */
package com.beltenix.cashier.model;

import java.io.Serializable;

public class PwdPost implements Serializable {

    public String txn_no;
    public String pwd;

    public PwdPost(String txn_no, String pwd) {
        this.txn_no = txn_no;
        this.pwd = pwd;
    }
}
