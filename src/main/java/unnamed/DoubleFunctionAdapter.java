/*
 * Holds one platform DoubleFunction and returns whatever it produces for each double; the private
 * constructor leaves wrap as the only factory, so the held function is never null.
 */
package unnamed;

import java.util.function.DoubleFunction;

/**
 * Presents a platform DoubleFunction as the j$ interface; each call forwards unchanged.
 */
public final class DoubleFunctionAdapter implements DoubleFunction {
    final DoubleFunction function;
    private DoubleFunctionAdapter(final DoubleFunction wrapped) {
        function = wrapped;
    }
    public static DoubleFunction wrap(final DoubleFunction doubleFunction) {
        // A null argument yields null.
        if (doubleFunction == null) return null;
        return new DoubleFunctionAdapter(doubleFunction);
    }
    /**
     * The result is returned as is, so a null from the held function reaches the caller as null.
     */
    public Object apply(final double value) {
        return function.apply(value);
    }
}
