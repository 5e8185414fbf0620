/*
 * Serializable pair of an integer state code and a message string, both set by the constructor.
 */
package com.ralleria.toshop.model;

public class RequestState implements BaseEntry {
    public int state;
    public String msg;

    public RequestState(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }
}
