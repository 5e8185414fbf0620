/*
 * Holds one platform DoubleToLongFunction and returns its long result for each double; only wrap
 * builds instances, so the held function is never null.
 */
package unnamed;

import java.util.function.DoubleToLongFunction;

/**
 * Presents a platform DoubleToLongFunction as the j$ interface; each call forwards unchanged.
 */
public final class DoubleToLongFunctionAdapter implements DoubleToLongFunction {
    final DoubleToLongFunction function;
    private DoubleToLongFunctionAdapter(final DoubleToLongFunction wrapped) {
        function = wrapped;
    }
    public static DoubleToLongFunction wrap(final DoubleToLongFunction doubleToLongFunction) {
        // A null argument yields null.
        if (doubleToLongFunction == null) return null;
        return new DoubleToLongFunctionAdapter(doubleToLongFunction);
    }
    /**
     * The double-to-long conversion is entirely the held function's; nothing is rounded or clamped
     * here.
     */
    public long applyAsLong(final double value) {
        return function.applyAsLong(value);
    }
}
