/*
 * Forwards every call to a java.util.stream.DoubleStream it holds. Most functional arguments pass
 * through the matching Adapter.wrap helper on the way in, and stream-shaped results are wrapped
 * again on the way out, so callers keep holding adapters as a pipeline grows. Terminal results
 * such as OptionalDouble, double[] and DoubleSummaryStatistics come back as the underlying stream
 * produced them. The wrapped stream is the only state, so the usual one-use rule of streams
 * applies through the adapter.
 */
package unnamed;

import java.util.DoubleSummaryStatistics;
import java.util.OptionalDouble;
import java.util.PrimitiveIterator;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;
import java.util.function.DoublePredicate;
import java.util.function.DoubleToIntFunction;
import java.util.function.DoubleToLongFunction;
import java.util.function.DoubleUnaryOperator;
import java.util.function.ObjDoubleConsumer;
import java.util.function.Supplier;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public final class DoubleStreamAdapter implements DoubleStream {
    /**
     * Set once by the constructor and package-private, so code in the same package can reach the
     * underlying stream, for example to unwrap an adapter.
     */
    final java.util.stream.DoubleStream stream;
    /**
     * Private, so wrap is the only way to build one and its null and unwrap checks always run
     * first.
     */
    private DoubleStreamAdapter(final java.util.stream.DoubleStream wrapped) {
        stream = wrapped;
    }
    /**
     * Null maps to null. A DoubleStreamBackport is unwrapped to its own stream field instead of
     * being wrapped again. Anything else gets a fresh adapter, so wrapping a backport b yields
     * b.stream rather than a two-layer object.
     */
    public static DoubleStream wrap(final java.util.stream.DoubleStream doubleStream) {
        if (doubleStream == null) return null;
        if (doubleStream instanceof DoubleStreamBackport) return ((DoubleStreamBackport) doubleStream).stream;
        return new DoubleStreamAdapter(doubleStream);
    }
    /**
     * The predicate goes through DoublePredicateAdapter.wrap before the underlying match runs, and
     * the boolean comes back unchanged; anyMatch and noneMatch below follow the same pattern.
     */
    public boolean allMatch(final DoublePredicate doublePredicate) {
        return stream.allMatch(DoublePredicateAdapter.wrap(doublePredicate));
    }
    public boolean anyMatch(final DoublePredicate doublePredicate) {
        return stream.anyMatch(DoublePredicateAdapter.wrap(doublePredicate));
    }
    public OptionalDouble average() {
        return stream.average();
    }
    /**
     * The boxed Stream is handed to StreamAdapter.wrap, so object-stream operations stay inside
     * the adapter family.
     */
    public Stream boxed() {
        return StreamAdapter.wrap(stream.boxed());
    }
    public void close() {
        stream.close();
    }
    /**
     * Each of the three functional arguments is converted by its own adapter before the underlying
     * collect runs, and the container the supplier built is returned as is.
     */
    public Object collect(final Supplier supplier, final ObjDoubleConsumer objDoubleConsumer, final BiConsumer biConsumer) {
        return stream.collect(SupplierAdapter.wrap(supplier),
                ObjDoubleConsumerAdapter.wrap(objDoubleConsumer),
                BiConsumerAdapter.wrap(biConsumer));
    }
    public long count() {
        return stream.count();
    }
    /**
     * Intermediate operations send the next stage back through wrap, and the underlying stream is
     * consumed by that call. Using this adapter again afterwards hits the standard
     * IllegalStateException for a reused stream.
     */
    public DoubleStream distinct() {
        return wrap(stream.distinct());
    }
    public DoubleStream filter(final DoublePredicate doublePredicate) {
        return wrap(stream.filter(DoublePredicateAdapter.wrap(doublePredicate)));
    }
    public OptionalDouble findAny() {
        return stream.findAny();
    }
    public OptionalDouble findFirst() {
        return stream.findFirst();
    }
    /**
     * Only the mapping function is converted here. The DoubleStreams it returns for each element
     * reach the underlying flatMap without further wrapping in this method.
     */
    public DoubleStream flatMap(final DoubleFunction<? extends DoubleStream> doubleFunction) {
        return wrap(stream.flatMap(DoubleFunctionAdapter.wrap(doubleFunction)));
    }
    public void forEach(final DoubleConsumer doubleConsumer) {
        stream.forEach(DoubleConsumerAdapter.wrap(doubleConsumer));
    }
    public void forEachOrdered(final DoubleConsumer doubleConsumer) {
        stream.forEachOrdered(DoubleConsumerAdapter.wrap(doubleConsumer));
    }
    public boolean isParallel() {
        return stream.isParallel();
    }
    /**
     * The underlying iterator is wrapped, so element access also goes through an adapter.
     */
    public PrimitiveIterator.OfDouble iterator() {
        return PrimitiveIteratorOfDoubleAdapter.wrap(stream.iterator());
    }
    public DoubleStream limit(final long n) {
        return wrap(stream.limit(n));
    }
    public DoubleStream map(final DoubleUnaryOperator doubleUnaryOperator) {
        return wrap(stream.map(DoubleUnaryOperatorAdapter.wrap(doubleUnaryOperator)));
    }
    /**
     * Crossing to another primitive type hands the result to that type's adapter; mapToLong and
     * mapToObj below do the same with LongStreamAdapter and StreamAdapter.
     */
    public IntStream mapToInt(final DoubleToIntFunction doubleToIntFunction) {
        return IntStreamAdapter.wrap(stream.mapToInt(DoubleToIntFunctionAdapter.wrap(doubleToIntFunction)));
    }
    public LongStream mapToLong(final DoubleToLongFunction doubleToLongFunction) {
        return LongStreamAdapter.wrap(stream.mapToLong(DoubleToLongFunctionAdapter.wrap(doubleToLongFunction)));
    }
    public <U> Stream<U> mapToObj(final DoubleFunction<? extends U> doubleFunction) {
        return StreamAdapter.wrap(stream.mapToObj(DoubleFunctionAdapter.wrap(doubleFunction)));
    }
    public OptionalDouble max() {
        return stream.max();
    }
    public OptionalDouble min() {
        return stream.min();
    }
    public boolean noneMatch(final DoublePredicate doublePredicate) {
        return stream.noneMatch(DoublePredicateAdapter.wrap(doublePredicate));
    }
    /**
     * The Runnable is passed on unconverted. The result goes through BaseStreamAdapter.wrap and is
     * cast back, so anything returned that is not a DoubleStream fails here with
     * ClassCastException.
     */
    public DoubleStream onClose(final Runnable runnable) {
        return (DoubleStream) BaseStreamAdapter.wrap(stream.onClose(runnable));
    }
    public DoubleStream parallel() {
        return wrap(stream.parallel());
    }
    public DoubleStream peek(final DoubleConsumer doubleConsumer) {
        return wrap(stream.peek(DoubleConsumerAdapter.wrap(doubleConsumer)));
    }
    /**
     * v is the identity: an empty stream returns v itself, so reduce(0.0, sum) over no elements
     * gives 0.0.
     */
    public double reduce(final double v, final DoubleBinaryOperator doubleBinaryOperator) {
        return stream.reduce(v, DoubleBinaryOperatorAdapter.wrap(doubleBinaryOperator));
    }
    /**
     * Without an identity, an empty stream yields an empty OptionalDouble instead of a value.
     */
    public OptionalDouble reduce(final DoubleBinaryOperator doubleBinaryOperator) {
        return stream.reduce(DoubleBinaryOperatorAdapter.wrap(doubleBinaryOperator));
    }
    public DoubleStream sequential() {
        return wrap(stream.sequential());
    }
    public DoubleStream skip(final long n) {
        return wrap(stream.skip(n));
    }
    public DoubleStream sorted() {
        return wrap(stream.sorted());
    }
    /**
     * The spliterator is wrapped, so splitting and traversal also pass through an adapter.
     */
    public Spliterator.OfDouble spliterator() {
        return SpliteratorOfDoubleAdapter.wrap(stream.spliterator());
    }
    public double sum() {
        return stream.sum();
    }
    public DoubleSummaryStatistics summaryStatistics() {
        return stream.summaryStatistics();
    }
    public double[] toArray() {
        return stream.toArray();
    }
    /**
     * Routed through BaseStreamAdapter.wrap and cast the same way as onClose.
     */
    public DoubleStream unordered() {
        return (DoubleStream) BaseStreamAdapter.wrap(stream.unordered());
    }
}
