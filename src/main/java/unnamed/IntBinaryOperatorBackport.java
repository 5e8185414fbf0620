/*
 * Counterpart of IntBinaryOperatorAdapter that forwards applyAsInt to a held operator. Its wrap
 * unwraps an IntBinaryOperatorAdapter back to the operator inside it, returns null for null, and
 * wraps anything else in a new instance.
 */
package unnamed;

import java.util.function.IntBinaryOperator;

public final class IntBinaryOperatorBackport implements java.util.function.IntBinaryOperator {
    final java.util.function.IntBinaryOperator function;
    private IntBinaryOperatorBackport(final java.util.function.IntBinaryOperator wrapped) {
        function = wrapped;
    }
    public static IntBinaryOperator wrap(final java.util.function.IntBinaryOperator intBinaryOperator) {
        if (intBinaryOperator == null) return null;
        if (intBinaryOperator instanceof IntBinaryOperatorAdapter) return ((IntBinaryOperatorAdapter) intBinaryOperator).function;
        return new IntBinaryOperatorBackport(intBinaryOperator);
    }
    public int applyAsInt(final int left, final int right) {
        return function.applyAsInt(left, right);
    }
}
