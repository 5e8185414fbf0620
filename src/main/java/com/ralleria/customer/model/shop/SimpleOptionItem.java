/*
 * Immutable OptionItem holding a name, value, id and key, plus a flag that isChecked reports.
 */
package com.ralleria.customer.model.shop;

import com.ralleria.customer.model.OptionItem;

public class SimpleOptionItem implements OptionItem{
    private String name;
    private String value;
    private int id;
    private String key;
    /**
     * True unless the five-argument constructor passes false. isChecked returns it directly.
     */
    private boolean enabled = true;

    public SimpleOptionItem(String name, String value, int id, String key) {
        this.name = name;
        this.value = value;
        this.id = id;
        this.key = key;
    }

    /**
     * Same as the four-argument form, but also sets the flag that isChecked returns.
     */
    public SimpleOptionItem(String name, String value, int id, String key, boolean enabled) {
        this.name = name;
        this.value = value;
        this.id = id;
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public boolean isChecked() {
        return enabled;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
