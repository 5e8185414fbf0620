/*
 * Forwards applyAsInt to a held IntBinaryOperator. wrap returns null for null, unwraps an
 * IntBinaryOperatorBackport to its held operator, and otherwise creates a new adapter, so crossing
 * back does not stack layers.
 */
package unnamed;

import java.util.function.IntBinaryOperator;

public final class IntBinaryOperatorAdapter implements IntBinaryOperator {
    final java.util.function.IntBinaryOperator function;
    private IntBinaryOperatorAdapter(final java.util.function.IntBinaryOperator wrapped) {
        function = wrapped;
    }
    public static IntBinaryOperator wrap(final java.util.function.IntBinaryOperator intBinaryOperator) {
        if (intBinaryOperator == null) return null;
        if (intBinaryOperator instanceof IntBinaryOperatorBackport) return ((IntBinaryOperatorBackport) intBinaryOperator).function;
        return new IntBinaryOperatorAdapter(intBinaryOperator);
    }
    public int applyAsInt(final int left, final int right) {
        return function.applyAsInt(left, right);
    }
}
