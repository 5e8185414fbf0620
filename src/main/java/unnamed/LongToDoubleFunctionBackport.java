/*
 * Wraps a LongToDoubleFunction so each long goes to the held function and its double comes back.
 * wrap removes a LongToDoubleFunctionAdapter layer by returning its function field rather than
 * nesting the two types.
 */
package unnamed;

import java.util.function.LongToDoubleFunction;

/**
 * Presents a j$ LongToDoubleFunction as the platform interface. It is the counterpart of
 * LongToDoubleFunctionAdapter.
 */
public final class LongToDoubleFunctionBackport implements java.util.function.LongToDoubleFunction {
    /**
     * Set once through wrap and never null; applyAsDouble reads nothing else.
     */
    final java.util.function.LongToDoubleFunction function;
    private LongToDoubleFunctionBackport(final java.util.function.LongToDoubleFunction wrapped) {
        function = wrapped;
    }
    public static LongToDoubleFunction wrap(final java.util.function.LongToDoubleFunction longToDoubleFunction) {
        // A null argument yields null. A LongToDoubleFunctionAdapter unwraps to its platform
        // function instead of gaining another layer.
        if (longToDoubleFunction == null) return null;
        if (longToDoubleFunction instanceof LongToDoubleFunctionAdapter) return ((LongToDoubleFunctionAdapter) longToDoubleFunction).function;
        return new LongToDoubleFunctionBackport(longToDoubleFunction);
    }
    /**
     * The long-to-double conversion, including any precision lost for large longs, is the held
     * function's.
     */
    public double applyAsDouble(final long l) {
        return function.applyAsDouble(l);
    }
}
