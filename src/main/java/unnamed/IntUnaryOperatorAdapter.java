/*
 * Holds one platform IntUnaryOperator and returns its result for each operand; only wrap creates
 * instances, so the held operator is never null.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

/**
 * Presents a platform IntUnaryOperator as the j$ interface; each call forwards unchanged.
 */
public final class IntUnaryOperatorAdapter implements IntUnaryOperator {
    final IntUnaryOperator function;
    private IntUnaryOperatorAdapter(final IntUnaryOperator wrapped) {
        function = wrapped;
    }
    public static IntUnaryOperator wrap(final IntUnaryOperator intUnaryOperator) {
        // A null argument yields null.
        if (intUnaryOperator == null) return null;
        return new IntUnaryOperatorAdapter(intUnaryOperator);
    }
    /**
     * Overflow, if the held operator has any, happens there; with a held x -> x + 1, applyAsInt(2)
     * returns 3.
     */
    public int applyAsInt(final int operand) {
        return function.applyAsInt(operand);
    }
}
