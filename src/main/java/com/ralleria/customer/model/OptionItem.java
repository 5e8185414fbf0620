/*
 * Contract for a checkable option exposing id, name, key and value.
 */
package com.ralleria.customer.model;

public interface OptionItem {
    int getId();

    String getName();

    String getKey();

    String getValue();

    boolean isChecked();
}
