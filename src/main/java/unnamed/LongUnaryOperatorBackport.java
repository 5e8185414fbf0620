/*
 * Mirror of LongUnaryOperatorAdapter that forwards applyAsLong to its held operator. Its wrap
 * returns the operator held by a LongUnaryOperatorAdapter instead of wrapping it again.
 */
package unnamed;

import java.util.function.LongUnaryOperator;

public final class LongUnaryOperatorBackport implements java.util.function.LongUnaryOperator {
    final java.util.function.LongUnaryOperator function;
    private LongUnaryOperatorBackport(final java.util.function.LongUnaryOperator wrapped) {
        function = wrapped;
    }
    public static LongUnaryOperator wrap(final java.util.function.LongUnaryOperator longUnaryOperator) {
        if (longUnaryOperator == null) return null;
        if (longUnaryOperator instanceof LongUnaryOperatorAdapter) return ((LongUnaryOperatorAdapter) longUnaryOperator).function;
        return new LongUnaryOperatorBackport(longUnaryOperator);
    }
    /**
     * The argument passes through LongUnaryOperatorAdapter.wrap before composing, and the result
     * is wrapped here. With f(x)=x+1 and g(x)=x*2, f.andThen(g) maps 3 to 8 while f.compose(g)
     * maps 3 to 7.
     */
    public LongUnaryOperator andThen(final LongUnaryOperator longUnaryOperator) {
        return wrap(function.andThen(LongUnaryOperatorAdapter.wrap(longUnaryOperator)));
    }
    public long applyAsLong(final long operand) {
        return function.applyAsLong(operand);
    }
    public LongUnaryOperator compose(final LongUnaryOperator longUnaryOperator) {
        return wrap(function.compose(LongUnaryOperatorAdapter.wrap(longUnaryOperator)));
    }
}
