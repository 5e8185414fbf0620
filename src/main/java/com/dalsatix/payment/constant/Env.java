/*
 * Two-value enum; Checkout starts each checkout on SANDBOX until setEnv changes it.
 */
package com.dalsatix.payment.constant;

/**
 * Checkout environment: the live one or the test one.
 */
public enum Env {
    PRODUCTION,
    SANDBOX
}
