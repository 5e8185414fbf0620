/*
 * Holds one platform IntToLongFunction and returns its long for each int; the private constructor
 * leaves wrap as the only factory, so the target is never null.
 */
package unnamed;

import java.util.function.IntToLongFunction;

/**
 * Presents a platform IntToLongFunction as the j$ interface; each call forwards unchanged.
 */
public final class IntToLongFunctionAdapter implements IntToLongFunction {
    final IntToLongFunction function;
    private IntToLongFunctionAdapter(final IntToLongFunction wrapped) {
        function = wrapped;
    }
    public static IntToLongFunction wrap(final IntToLongFunction intToLongFunction) {
        // A null argument yields null.
        if (intToLongFunction == null) return null;
        return new IntToLongFunctionAdapter(intToLongFunction);
    }
    /**
     * No conversion happens here; the held function alone decides the long returned.
     */
    public long applyAsLong(final int value) {
        return function.applyAsLong(value);
    }
}
