/*
 * Single-method contract: implementers supply a no-argument release() with no result.
 */
package com.ralleria.customer.ui.base;

public interface Releasable {
    void release();
}
