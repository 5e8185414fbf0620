/*
 * A plain generic holder of a code, a value and an optional message; the two-argument constructor
 * leaves message null.
 */
package com.ralleria.customer.model;

/**
 * The answer handed back to a web page through the JS bridge, sent as JSON: code 0 is success,
 * data the value asked for, message an optional text.
 */
public class FunctionResult<T> {
    public int code;
    public T data;
    public String message;

    public FunctionResult(int code, T data) {
        this(code, data, null);
    }

    public FunctionResult(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }
}
