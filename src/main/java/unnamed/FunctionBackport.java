/*
 * Mirror of FunctionAdapter, used in the opposite direction. Its wrap unwraps a FunctionAdapter to
 * the function it holds, otherwise it wraps. andThen and compose convert the argument with
 * FunctionAdapter.wrap before composing, and the result is wrapped again here.
 */
package unnamed;

import java.util.function.Function;

public final class FunctionBackport implements java.util.function.Function {
    final java.util.function.Function function;
    private FunctionBackport(final java.util.function.Function wrapped) {
        function = wrapped;
    }
    /**
     * Null yields null, and a FunctionAdapter gives back its held function, which keeps a round
     * trip from nesting wrappers.
     */
    public static Function wrap(final java.util.function.Function function) {
        if (function == null) return null;
        if (function instanceof FunctionAdapter) return ((FunctionAdapter) function).function;
        return new FunctionBackport(function);
    }
    public Function andThen(final Function function) {
        return wrap(this.function.andThen(FunctionAdapter.wrap(function)));
    }
    public Object apply(final Object o) {
        return function.apply(o);
    }
    public Function compose(final Function function) {
        return wrap(this.function.compose(FunctionAdapter.wrap(function)));
    }
}
