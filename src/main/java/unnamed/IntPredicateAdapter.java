/*
 * Holds one platform IntPredicate and returns its verdict for each int; the private constructor
 * leaves wrap as the only factory.
 */
package unnamed;

import java.util.function.IntPredicate;

/**
 * Presents a platform IntPredicate as the j$ interface; each call forwards unchanged.
 */
public final class IntPredicateAdapter implements IntPredicate {
    final IntPredicate function;
    private IntPredicateAdapter(final IntPredicate wrapped) {
        function = wrapped;
    }
    public static IntPredicate wrap(final IntPredicate intPredicate) {
        // A null argument yields null.
        if (intPredicate == null) return null;
        return new IntPredicateAdapter(intPredicate);
    }
    /**
     * Defaults like negate go through this test, so with a held even-number predicate,
     * negate().test(3) returns true.
     */
    public boolean test(final int value) {
        return function.test(value);
    }
}
