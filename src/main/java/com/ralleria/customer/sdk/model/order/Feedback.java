/*
 * Pairs an order id with an int is_package_received value; both are public and set once by the
 * constructor.
 */
package com.ralleria.customer.sdk.model.order;

public class Feedback {
    public int order_id;
    public int is_package_received;

    public Feedback(int id, int received) {
        order_id = id;
        is_package_received = received;
    }
}
