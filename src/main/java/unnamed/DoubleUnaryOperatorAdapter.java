/*
 * Holds one platform DoubleUnaryOperator and returns its result for each operand. Because the
 * constructor is private, wrap is the only way to build one, so the held operator is never null.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * Presents a platform DoubleUnaryOperator as the j$ interface; each call forwards unchanged.
 */
public final class DoubleUnaryOperatorAdapter implements DoubleUnaryOperator {
    final DoubleUnaryOperator function;
    private DoubleUnaryOperatorAdapter(final DoubleUnaryOperator wrapped) {
        function = wrapped;
    }
    public static DoubleUnaryOperator wrap(final DoubleUnaryOperator doubleUnaryOperator) {
        // A null argument yields null.
        if (doubleUnaryOperator == null) return null;
        return new DoubleUnaryOperatorAdapter(doubleUnaryOperator);
    }
    /**
     * Defaults such as andThen and compose call this method, so chains built on the wrapper run
     * the held operator.
     */
    public double applyAsDouble(final double operand) {
        return function.applyAsDouble(operand);
    }
}
