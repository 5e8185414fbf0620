/*
 * Forwards applyAsLong to a held LongUnaryOperator. wrap unwraps a LongUnaryOperatorBackport to
 * the operator inside it, keeps null as null, and wraps anything else, so one adapter/backport
 * crossing does not nest.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public final class LongUnaryOperatorAdapter implements LongUnaryOperator {
    final java.util.function.LongUnaryOperator function;
    private LongUnaryOperatorAdapter(final java.util.function.LongUnaryOperator wrapped) {
        function = wrapped;
    }
    public static LongUnaryOperator wrap(final java.util.function.LongUnaryOperator longUnaryOperator) {
        if (longUnaryOperator == null) return null;
        if (longUnaryOperator instanceof LongUnaryOperatorBackport) return ((LongUnaryOperatorBackport) longUnaryOperator).function;
        return new LongUnaryOperatorAdapter(longUnaryOperator);
    }
    /**
     * The argument is converted by LongUnaryOperatorBackport.wrap, the held operator composes with
     * it, and the combined operator is wrapped here; compose mirrors this with the order reversed.
     */
    public LongUnaryOperator andThen(final LongUnaryOperator longUnaryOperator) {
        return wrap(function.andThen(LongUnaryOperatorBackport.wrap(longUnaryOperator)));
    }
    public long applyAsLong(final long operand) {
        return function.applyAsLong(operand);
    }
    public LongUnaryOperator compose(final LongUnaryOperator longUnaryOperator) {
        return wrap(function.compose(LongUnaryOperatorBackport.wrap(longUnaryOperator)));
    }
}
