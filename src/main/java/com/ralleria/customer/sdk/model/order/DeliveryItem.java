/*
 * Pairs an item id with a count and an optional list of DeliveryItemOption entries, each of which
 * is itself an option id and a count.
 */
package com.ralleria.customer.sdk.model.order;

import java.util.List;

public class DeliveryItem {
    private int count;
    private int item_id;
    private List<DeliveryItemOption> options;

    /**
     * Argument order is id then count, so new DeliveryItem(7, 2) is item 7 with count 2; options
     * stays null until setOptions is called.
     */
    public DeliveryItem(int id, int c) {
        this.item_id = id;
        this.count = c;
    }

    public int getCount() {
        return count;
    }

    public int getItem_id() {
        return item_id;
    }

    public List<DeliveryItemOption> getOptions() {
        return options;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setOptions(List<DeliveryItemOption> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "DeliveryItemOption{" + "item_id=" + item_id + ", count=" + count + ", options=" + options + '}';
    }
}
