/*
 * Holds one platform DoubleBinaryOperator. Because the constructor is private, instances come only
 * from wrap, which has already ruled out null.
 */
package unnamed;

import java.util.function.DoubleBinaryOperator;

/**
 * Presents a platform DoubleBinaryOperator as the j$ interface; each call forwards unchanged.
 */
public final class DoubleBinaryOperatorAdapter implements DoubleBinaryOperator {
    final DoubleBinaryOperator function;
    private DoubleBinaryOperatorAdapter(final DoubleBinaryOperator wrapped) {
        function = wrapped;
    }
    public static DoubleBinaryOperator wrap(final DoubleBinaryOperator doubleBinaryOperator) {
        // A null argument yields null.
        if (doubleBinaryOperator == null) return null;
        return new DoubleBinaryOperatorAdapter(doubleBinaryOperator);
    }
    /**
     * Operands keep their positions: with a held (a, b) -> a - b, applyAsDouble(5, 2) returns 3,
     * not -3.
     */
    public double applyAsDouble(final double left, final double right) {
        return function.applyAsDouble(left, right);
    }
}
