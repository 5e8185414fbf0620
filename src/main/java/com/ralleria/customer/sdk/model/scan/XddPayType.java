/*
 * Read-only record of one rental pay option; with no setters, its fields can be filled only by
 * reflection-based parsing.
 */
package com.ralleria.customer.sdk.model.scan;

/**
 * A rental pay choice: its name, type (0, 1 or 2) and price.
 */
public class XddPayType {
    private String name;
    private int type;
    private float price;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public float getPrice() {
        return price;
    }
}
