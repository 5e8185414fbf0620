/*
 * Receives the vertical scroll delta that a nested scroll parent did not use itself.
 */
package com.ralleria.customer.widget.shoplego.imp;

public interface NestedScrollConsumer {
    void onScrollOffset(int dx, int dy);
}
