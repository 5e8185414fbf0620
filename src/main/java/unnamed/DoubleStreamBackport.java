/*
 * Delegates every DoubleStream call to one held stream. Intermediate calls that give back a
 * DoubleStream, like map, distinct or limit, route that result through wrap, so the chain stays in
 * this wrapper type. Terminal calls and conversions to objects, ints, longs or boxed values return
 * the held stream's output directly. wrap strips a DoubleStreamAdapter by reading its stream
 * field, which keeps the two wrapper types from nesting. Nothing is cached besides the held
 * stream.
 */
package unnamed;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/**
 * Presents a j$ DoubleStream as the platform DoubleStream. It is the counterpart of
 * DoubleStreamAdapter.
 */
public final class DoubleStreamBackport implements DoubleStream {
    /**
     * The only state: set once through wrap, never null and never replaced.
     */
    final DoubleStream stream;
    private DoubleStreamBackport(final DoubleStream wrapped) {
        stream = wrapped;
    }
    /**
     * A null argument yields null. A DoubleStreamAdapter hands back the stream it holds instead of
     * being wrapped again.
     */
    public static DoubleStream wrap(final DoubleStream doubleStream) {
        if (doubleStream == null) return null;
        // Example: wrapping a DoubleStreamAdapter that holds stream s returns s, so s is not
        // hidden under two wrappers.
        if (doubleStream instanceof DoubleStreamAdapter) return ((DoubleStreamAdapter) doubleStream).stream;
        return new DoubleStreamBackport(doubleStream);
    }
    public DoubleStream filter(final DoublePredicate doublePredicate) {
        // The held stream's result is itself checked by wrap, so a DoubleStreamAdapter coming back
        // from it is unwrapped too.
        return wrap(stream.filter(doublePredicate));
    }
    public DoubleStream map(final DoubleUnaryOperator doubleUnaryOperator) {
        return wrap(stream.map(doubleUnaryOperator));
    }
    public <U> Stream<U> mapToObj(final DoubleFunction<? extends U> doubleFunction) {
        // Streams of another element kind are returned exactly as the held stream yields them.
        return stream.mapToObj(doubleFunction);
    }
    public IntStream mapToInt(final DoubleToIntFunction doubleToIntFunction) {
        return stream.mapToInt(doubleToIntFunction);
    }
    public LongStream mapToLong(final DoubleToLongFunction doubleToLongFunction) {
        return stream.mapToLong(doubleToLongFunction);
    }
    public DoubleStream flatMap(final DoubleFunction<? extends DoubleStream> doubleFunction) {
        return wrap(stream.flatMap(doubleFunction));
    }
    public DoubleStream distinct() {
        return wrap(stream.distinct());
    }
    public DoubleStream sorted() {
        return wrap(stream.sorted());
    }
    public DoubleStream peek(final DoubleConsumer doubleConsumer) {
        return wrap(stream.peek(doubleConsumer));
    }
    public DoubleStream limit(final long n) {
        // n goes to the held stream unchecked; with limit(2) over 1.0, 2.0, 3.0 the resulting
        // wrapper yields 1.0 and 2.0.
        return wrap(stream.limit(n));
    }
    public DoubleStream skip(final long n) {
        return wrap(stream.skip(n));
    }
    public void forEach(final DoubleConsumer doubleConsumer) {
        stream.forEach(doubleConsumer);
    }
    public void forEachOrdered(final DoubleConsumer doubleConsumer) {
        stream.forEachOrdered(doubleConsumer);
    }
    public double[] toArray() {
        return stream.toArray();
    }
    public double reduce(final double value, final DoubleBinaryOperator doubleBinaryOperator) {
        return stream.reduce(value, doubleBinaryOperator);
    }
    public OptionalDouble reduce(final DoubleBinaryOperator doubleBinaryOperator) {
        return stream.reduce(doubleBinaryOperator);
    }
    public <R> R collect(final Supplier<R> supplier, final ObjDoubleConsumer<R> objDoubleConsumer, final BiConsumer<R, R> biConsumer) {
        return stream.collect(supplier, objDoubleConsumer, biConsumer);
    }
    public double sum() {
        // Summing is done entirely by the held stream, so its floating-point rounding is what the
        // caller sees.
        return stream.sum();
    }
    public OptionalDouble min() {
        return stream.min();
    }
    public OptionalDouble max() {
        return stream.max();
    }
    public long count() {
        return stream.count();
    }
    public OptionalDouble average() {
        return stream.average();
    }
    public DoubleSummaryStatistics summaryStatistics() {
        return stream.summaryStatistics();
    }
    public boolean anyMatch(final DoublePredicate doublePredicate) {
        return stream.anyMatch(doublePredicate);
    }
    public boolean allMatch(final DoublePredicate doublePredicate) {
        return stream.allMatch(doublePredicate);
    }
    public boolean noneMatch(final DoublePredicate doublePredicate) {
        return stream.noneMatch(doublePredicate);
    }
    public OptionalDouble findFirst() {
        return stream.findFirst();
    }
    public OptionalDouble findAny() {
        return stream.findAny();
    }
    public Stream<Double> boxed() {
        return stream.boxed();
    }
    public DoubleStream sequential() {
        // No mode flag lives here; isParallel asks the held stream, so it shows whatever
        // sequential or parallel set there.
        return wrap(stream.sequential());
    }
    public DoubleStream parallel() {
        return wrap(stream.parallel());
    }
    public PrimitiveIterator.OfDouble iterator() {
        return stream.iterator();
    }
    public Spliterator.OfDouble spliterator() {
        return stream.spliterator();
    }
    public boolean isParallel() {
        return stream.isParallel();
    }
    public DoubleStream unordered() {
        return wrap(stream.unordered());
    }
    public DoubleStream onClose(final Runnable closeHandler) {
        // Handlers are kept by the held stream; this wrapper stores nothing else, and close below
        // simply forwards.
        return wrap(stream.onClose(closeHandler));
    }
    public void close() {
        stream.close();
    }
}
