/*
 * Wraps an IntStream so each call runs on the held stream. Calls that yield another IntStream,
 * such as filter, sorted or onClose, send the result back through wrap, so chains keep this
 * wrapper type. Calls that end the pipeline or switch to another element kind return the held
 * stream's results unwrapped. wrap also removes an IntStreamAdapter layer by taking its stream
 * field. The held stream is the only state.
 */
package unnamed;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/**
 * Presents a j$ IntStream as the platform IntStream. It is the counterpart of IntStreamAdapter.
 */
public final class IntStreamBackport implements IntStream {
    /**
     * Set once through wrap and never null; every method reads it and none replaces it.
     */
    final IntStream stream;
    private IntStreamBackport(final IntStream wrapped) {
        stream = wrapped;
    }
    /**
     * A null argument yields null. An IntStreamAdapter hands back the stream it holds instead of
     * being wrapped again.
     */
    public static IntStream wrap(final IntStream intStream) {
        if (intStream == null) return null;
        // Example: given an IntStreamAdapter whose stream field is s, wrap returns s itself, which
        // is one layer fewer than a backport around an adapter.
        if (intStream instanceof IntStreamAdapter) return ((IntStreamAdapter) intStream).stream;
        return new IntStreamBackport(intStream);
    }
    public IntStream filter(final IntPredicate intPredicate) {
        // The held stream's result passes the same checks in wrap, so it comes back null only if
        // the held stream returned null.
        return wrap(stream.filter(intPredicate));
    }
    public IntStream map(final IntUnaryOperator intUnaryOperator) {
        return wrap(stream.map(intUnaryOperator));
    }
    public <U> Stream<U> mapToObj(final IntFunction<? extends U> intFunction) {
        // mapToObj, mapToLong and mapToDouble return the held stream's result untouched; only
        // same-kind results are rewrapped.
        return stream.mapToObj(intFunction);
    }
    public LongStream mapToLong(final IntToLongFunction intToLongFunction) {
        return stream.mapToLong(intToLongFunction);
    }
    public DoubleStream mapToDouble(final IntToDoubleFunction intToDoubleFunction) {
        return stream.mapToDouble(intToDoubleFunction);
    }
    public IntStream flatMap(final IntFunction<? extends IntStream> intFunction) {
        return wrap(stream.flatMap(intFunction));
    }
    public IntStream distinct() {
        return wrap(stream.distinct());
    }
    public IntStream sorted() {
        return wrap(stream.sorted());
    }
    public IntStream peek(final IntConsumer intConsumer) {
        return wrap(stream.peek(intConsumer));
    }
    public IntStream limit(final long n) {
        return wrap(stream.limit(n));
    }
    public IntStream skip(final long n) {
        return wrap(stream.skip(n));
    }
    public void forEach(final IntConsumer intConsumer) {
        stream.forEach(intConsumer);
    }
    public void forEachOrdered(final IntConsumer intConsumer) {
        stream.forEachOrdered(intConsumer);
    }
    public int[] toArray() {
        return stream.toArray();
    }
    public int reduce(final int n, final IntBinaryOperator intBinaryOperator) {
        return stream.reduce(n, intBinaryOperator);
    }
    public OptionalInt reduce(final IntBinaryOperator intBinaryOperator) {
        return stream.reduce(intBinaryOperator);
    }
    public <R> R collect(final Supplier<R> supplier, final ObjIntConsumer<R> objIntConsumer, final BiConsumer<R, R> biConsumer) {
        return stream.collect(supplier, objIntConsumer, biConsumer);
    }
    public int sum() {
        return stream.sum();
    }
    public OptionalInt min() {
        return stream.min();
    }
    public OptionalInt max() {
        return stream.max();
    }
    public long count() {
        return stream.count();
    }
    public OptionalDouble average() {
        return stream.average();
    }
    public IntSummaryStatistics summaryStatistics() {
        return stream.summaryStatistics();
    }
    public boolean anyMatch(final IntPredicate intPredicate) {
        return stream.anyMatch(intPredicate);
    }
    public boolean allMatch(final IntPredicate intPredicate) {
        return stream.allMatch(intPredicate);
    }
    public boolean noneMatch(final IntPredicate intPredicate) {
        return stream.noneMatch(intPredicate);
    }
    public OptionalInt findFirst() {
        return stream.findFirst();
    }
    public OptionalInt findAny() {
        return stream.findAny();
    }
    public LongStream asLongStream() {
        // asLongStream and asDoubleStream hand back the held stream's widened stream without
        // wrapping it.
        return stream.asLongStream();
    }
    public DoubleStream asDoubleStream() {
        return stream.asDoubleStream();
    }
    public Stream<Integer> boxed() {
        return stream.boxed();
    }
    public IntStream sequential() {
        // The wrapper keeps no parallel flag; isParallel asks the held stream, so it reflects
        // whatever mode sequential or parallel set there.
        return wrap(stream.sequential());
    }
    public IntStream parallel() {
        return wrap(stream.parallel());
    }
    public PrimitiveIterator.OfInt iterator() {
        return stream.iterator();
    }
    public Spliterator.OfInt spliterator() {
        return stream.spliterator();
    }
    public boolean isParallel() {
        return stream.isParallel();
    }
    public IntStream unordered() {
        return wrap(stream.unordered());
    }
    public IntStream onClose(final Runnable closeHandler) {
        // The handler is stored by the held stream, not here, and close below only forwards, so
        // handlers run as that stream runs them.
        return wrap(stream.onClose(closeHandler));
    }
    public void close() {
        stream.close();
    }
}
