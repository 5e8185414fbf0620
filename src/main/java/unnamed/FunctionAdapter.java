/*
 * Holds a java.util.function.Function and answers apply by calling it. wrap and the Backport
 * counterpart peel each other off, so passing a plain function f through FunctionAdapter.wrap and
 * then FunctionBackport.wrap returns f itself.
 */
package unnamed;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    final java.util.function.Function function;
    private FunctionAdapter(final java.util.function.Function wrapped) {
        function = wrapped;
    }
    public static Function wrap(final java.util.function.Function function) {
        if (function == null) return null;
        if (function instanceof FunctionBackport) return ((FunctionBackport) function).function;
        return new FunctionAdapter(function);
    }
    /**
     * The parameter shadows the field, hence this.function. The argument is run through
     * FunctionBackport.wrap, and the composed result is wrapped again here; compose follows the
     * same pattern.
     */
    public Function andThen(final Function function) {
        return wrap(this.function.andThen(FunctionBackport.wrap(function)));
    }
    public Object apply(final Object o) {
        return function.apply(o);
    }
    public Function compose(final Function function) {
        return wrap(this.function.compose(FunctionBackport.wrap(function)));
    }
}
