/*
 * Forwards applyAsDouble to a held LongToDoubleFunction. wrap gives null for null, returns the
 * function field of a LongToDoubleFunctionBackport rather than nesting, and wraps anything else.
 */
package unnamed;

import java.util.function.LongToDoubleFunction;

public final class LongToDoubleFunctionAdapter implements LongToDoubleFunction {
    final java.util.function.LongToDoubleFunction function;
    private LongToDoubleFunctionAdapter(final java.util.function.LongToDoubleFunction wrapped) {
        function = wrapped;
    }
    public static LongToDoubleFunction wrap(final java.util.function.LongToDoubleFunction longToDoubleFunction) {
        if (longToDoubleFunction == null) return null;
        if (longToDoubleFunction instanceof LongToDoubleFunctionBackport) return ((LongToDoubleFunctionBackport) longToDoubleFunction).function;
        return new LongToDoubleFunctionAdapter(longToDoubleFunction);
    }
    public double applyAsDouble(final long l) {
        return function.applyAsDouble(l);
    }
}
