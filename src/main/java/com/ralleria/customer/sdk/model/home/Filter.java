/*
 * Serializable holder of one filter's name and its ordered Sort choices, each a display name plus
 * the value sent; with no setters, only deserialization fills them.
 */
package com.ralleria.customer.sdk.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * A shop-list filter and its choices; value is what the list request sends for a choice.
 */
public class Filter implements Serializable {
    private String name;
    private List<Sort> values;

    public String getName() {
        return name;
    }

    public List<Sort> getValues() {
        return values;
    }

    public static class Sort implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
