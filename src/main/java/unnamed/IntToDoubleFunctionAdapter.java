/*
 * Holds one platform IntToDoubleFunction and returns its double for each int; instances come only
 * from wrap, so the held function is never null.
 */
package unnamed;

import java.util.function.IntToDoubleFunction;

/**
 * Presents a platform IntToDoubleFunction as the j$ interface; each call forwards unchanged.
 */
public final class IntToDoubleFunctionAdapter implements IntToDoubleFunction {
    final IntToDoubleFunction function;
    private IntToDoubleFunctionAdapter(final IntToDoubleFunction wrapped) {
        function = wrapped;
    }
    public static IntToDoubleFunction wrap(final IntToDoubleFunction intToDoubleFunction) {
        // A null argument yields null.
        if (intToDoubleFunction == null) return null;
        return new IntToDoubleFunctionAdapter(intToDoubleFunction);
    }
    /**
     * The widening from int to double, if any, is done by the held function, not by this method.
     */
    public double applyAsDouble(final int value) {
        return function.applyAsDouble(value);
    }
}
