/*
 * Holds one platform DoubleToIntFunction and returns its int result for each double; the private
 * constructor means only wrap creates instances, so the held function is never null.
 */
package unnamed;

import java.util.function.DoubleToIntFunction;

/**
 * Presents a platform DoubleToIntFunction as the j$ interface; each call forwards unchanged.
 */
public final class DoubleToIntFunctionAdapter implements DoubleToIntFunction {
    final DoubleToIntFunction function;
    private DoubleToIntFunctionAdapter(final DoubleToIntFunction wrapped) {
        function = wrapped;
    }
    public static DoubleToIntFunction wrap(final DoubleToIntFunction doubleToIntFunction) {
        // A null argument yields null.
        if (doubleToIntFunction == null) return null;
        return new DoubleToIntFunctionAdapter(doubleToIntFunction);
    }
    /**
     * Any rounding or truncation from double to int is the held function's own; this method adds
     * no conversion.
     */
    public int applyAsInt(final double value) {
        return function.applyAsInt(value);
    }
}
