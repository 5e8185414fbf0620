/*
 * Counterpart of LongToIntFunctionAdapter that forwards applyAsInt to its held function. Its wrap
 * unwraps a LongToIntFunctionAdapter, passes null through as null, and wraps every other function
 * in a new instance.
 */
package unnamed;

import java.util.function.LongToIntFunction;

public final class LongToIntFunctionBackport implements java.util.function.LongToIntFunction {
    final java.util.function.LongToIntFunction function;
    private LongToIntFunctionBackport(final java.util.function.LongToIntFunction wrapped) {
        function = wrapped;
    }
    public static LongToIntFunction wrap(final java.util.function.LongToIntFunction longToIntFunction) {
        if (longToIntFunction == null) return null;
        if (longToIntFunction instanceof LongToIntFunctionAdapter) return ((LongToIntFunctionAdapter) longToIntFunction).function;
        return new LongToIntFunctionBackport(longToIntFunction);
    }
    public int applyAsInt(final long l) {
        return function.applyAsInt(l);
    }
}
