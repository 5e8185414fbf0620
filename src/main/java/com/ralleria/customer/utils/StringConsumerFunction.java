/*
 * A singleton raw Function that casts its argument to String, calls DeepLinkRouter.isNumeric on
 * it, ignores that result and returns the string unchanged.
 */
package com.ralleria.customer.utils;

import java.util.function.Function;

public final class StringConsumerFunction implements Function {
    public static final StringConsumerFunction INSTANCE = new StringConsumerFunction();

    private StringConsumerFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        DeepLinkRouter.isNumeric(str);
        return str;
    }
}
