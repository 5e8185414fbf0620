/*
 * Holds one platform IntFunction and returns what it yields for each int; instances come only from
 * wrap, so the held function is never null.
 */
package unnamed;

import java.util.function.IntFunction;

/**
 * Presents a platform IntFunction as the j$ interface; each call forwards unchanged.
 */
public final class IntFunctionAdapter implements IntFunction {
    final IntFunction function;
    private IntFunctionAdapter(final IntFunction wrapped) {
        function = wrapped;
    }
    public static IntFunction wrap(final IntFunction intFunction) {
        // A null argument yields null.
        if (intFunction == null) return null;
        return new IntFunctionAdapter(intFunction);
    }
    /**
     * A null result passes through as null.
     */
    public Object apply(final int value) {
        return function.apply(value);
    }
}
