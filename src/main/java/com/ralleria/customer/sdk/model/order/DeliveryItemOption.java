/*
 * Pairs an option id with a count, and DeliveryItem holds a list of these.
 */
package com.ralleria.customer.sdk.model.order;

public class DeliveryItemOption {

    private int option_id;
    private int count;

    /**
     * Argument order is id then count, so new DeliveryItemOption(3, 1) is option 3 with count 1.
     */
    public DeliveryItemOption(int id, int c) {
        this.option_id = id;
        this.count = c;
    }

    public int getCount() {
        return count;
    }

    public int getOption_id() {
        return option_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    @Override
    public String toString() {
        return "DeliveryItemOption{" + "option_id=" + option_id + ", count=" + count + '}';
    }
}
