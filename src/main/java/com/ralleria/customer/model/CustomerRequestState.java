/*
 * Mutable pair of an integer state and a message string, typed as a BaseEntry.
 */
package com.ralleria.customer.model;

import com.ralleria.toshop.model.BaseEntry;

public class CustomerRequestState implements BaseEntry {
    public int state;
    public String msg;

    public CustomerRequestState(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }
}
