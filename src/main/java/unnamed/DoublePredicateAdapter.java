/*
 * Holds one platform DoublePredicate and answers each test with its verdict; instances come only
 * from wrap, so the held predicate is never null.
 */
package unnamed;

import java.util.function.DoublePredicate;

/**
 * Presents a platform DoublePredicate as the j$ interface; each call forwards unchanged.
 */
public final class DoublePredicateAdapter implements DoublePredicate {
    final DoublePredicate function;
    private DoublePredicateAdapter(final DoublePredicate wrapped) {
        function = wrapped;
    }
    public static DoublePredicate wrap(final DoublePredicate doublePredicate) {
        // A null argument yields null.
        if (doublePredicate == null) return null;
        return new DoublePredicateAdapter(doublePredicate);
    }
    /**
     * Interface defaults such as negate and and build on this test method, so they see the held
     * predicate's answers.
     */
    public boolean test(final double value) {
        return function.test(value);
    }
}
