/*
 * Checked exception that wraps another exception, reusing its message and keeping it as the cause.
 */
package com.ralleria.customer.sdk.exception;

/**
 * 网络层的失败。
 */
public class NetworkException extends Exception {
    
    private static final long serialVersionUID = 2866088988644477966L;

    public NetworkException(Exception e) {
        super(e.getMessage(), e);
    }
}
