/*
 * Forwards applyAsInt to a held LongToIntFunction. wrap returns null for null, unwraps a
 * LongToIntFunctionBackport to the function it holds, and otherwise creates a new adapter.
 */
package unnamed;

import java.util.function.LongToIntFunction;

public final class LongToIntFunctionAdapter implements LongToIntFunction {
    final java.util.function.LongToIntFunction function;
    private LongToIntFunctionAdapter(final java.util.function.LongToIntFunction wrapped) {
        function = wrapped;
    }
    public static LongToIntFunction wrap(final java.util.function.LongToIntFunction longToIntFunction) {
        if (longToIntFunction == null) return null;
        if (longToIntFunction instanceof LongToIntFunctionBackport) return ((LongToIntFunctionBackport) longToIntFunction).function;
        return new LongToIntFunctionAdapter(longToIntFunction);
    }
    public int applyAsInt(final long l) {
        return function.applyAsInt(l);
    }
}
