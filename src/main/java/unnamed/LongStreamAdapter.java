/*
 * Delegates every LongStream call to one held stream. Calls that produce another LongStream, such
 * as filter, skip or parallel, pass the result through wrap, so the caller keeps getting this
 * wrapper type. Terminal calls, iterator, spliterator and conversions to other element kinds
 * return the held stream's results directly. wrap has no unwrap step, so any non-null stream gets
 * a new adapter. The held stream is the only state.
 */
package unnamed;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/**
 * Presents a platform LongStream as a j$ LongStream. Operations run on the held stream, and returned
 * streams of the same kind are wrapped again.
 */
public final class LongStreamAdapter implements LongStream {
    /**
     * Set once by wrap, never null and never reassigned; every method reads it.
     */
    final LongStream stream;
    private LongStreamAdapter(final LongStream wrapped) {
        stream = wrapped;
    }
    /**
     * A null argument yields null.
     */
    public static LongStream wrap(final LongStream longStream) {
        if (longStream == null) return null;
        // Each call builds a fresh adapter, so calling wrap(s) twice gives two distinct adapters
        // over the same s.
        return new LongStreamAdapter(longStream);
    }
    public LongStream filter(final LongPredicate longPredicate) {
        // The held stream's result goes through wrap too, so the caller gets null only if the held
        // stream returned null.
        return wrap(stream.filter(longPredicate));
    }
    public LongStream map(final LongUnaryOperator longUnaryOperator) {
        return wrap(stream.map(longUnaryOperator));
    }
    public <U> Stream<U> mapToObj(final LongFunction<? extends U> longFunction) {
        // Element-kind changes return the held stream's result with no wrapper around it.
        return stream.mapToObj(longFunction);
    }
    public IntStream mapToInt(final LongToIntFunction longToIntFunction) {
        return stream.mapToInt(longToIntFunction);
    }
    public DoubleStream mapToDouble(final LongToDoubleFunction longToDoubleFunction) {
        return stream.mapToDouble(longToDoubleFunction);
    }
    public LongStream flatMap(final LongFunction<? extends LongStream> longFunction) {
        return wrap(stream.flatMap(longFunction));
    }
    public LongStream distinct() {
        return wrap(stream.distinct());
    }
    public LongStream sorted() {
        return wrap(stream.sorted());
    }
    public LongStream peek(final LongConsumer longConsumer) {
        return wrap(stream.peek(longConsumer));
    }
    public LongStream limit(final long n) {
        return wrap(stream.limit(n));
    }
    public LongStream skip(final long n) {
        return wrap(stream.skip(n));
    }
    public void forEach(final LongConsumer longConsumer) {
        stream.forEach(longConsumer);
    }
    public void forEachOrdered(final LongConsumer longConsumer) {
        stream.forEachOrdered(longConsumer);
    }
    public long[] toArray() {
        return stream.toArray();
    }
    public long reduce(final long n, final LongBinaryOperator longBinaryOperator) {
        // Identity n and the operator reach the held stream as given; with n = 0 and addition over
        // 4 and 5, the answer is 9.
        return stream.reduce(n, longBinaryOperator);
    }
    public OptionalLong reduce(final LongBinaryOperator longBinaryOperator) {
        return stream.reduce(longBinaryOperator);
    }
    public <R> R collect(final Supplier<R> supplier, final ObjLongConsumer<R> objLongConsumer, final BiConsumer<R, R> biConsumer) {
        return stream.collect(supplier, objLongConsumer, biConsumer);
    }
    public long sum() {
        return stream.sum();
    }
    public OptionalLong min() {
        return stream.min();
    }
    public OptionalLong max() {
        return stream.max();
    }
    public long count() {
        return stream.count();
    }
    public OptionalDouble average() {
        // An empty stream gives whatever OptionalDouble the held stream returns, which by the
        // stream contract is an empty one.
        return stream.average();
    }
    public LongSummaryStatistics summaryStatistics() {
        return stream.summaryStatistics();
    }
    public boolean anyMatch(final LongPredicate longPredicate) {
        return stream.anyMatch(longPredicate);
    }
    public boolean allMatch(final LongPredicate longPredicate) {
        return stream.allMatch(longPredicate);
    }
    public boolean noneMatch(final LongPredicate longPredicate) {
        return stream.noneMatch(longPredicate);
    }
    public OptionalLong findFirst() {
        return stream.findFirst();
    }
    public OptionalLong findAny() {
        return stream.findAny();
    }
    public DoubleStream asDoubleStream() {
        return stream.asDoubleStream();
    }
    public Stream<Long> boxed() {
        return stream.boxed();
    }
    public LongStream sequential() {
        // isParallel asks the held stream, so the mode set by sequential or parallel is read
        // there, not stored here.
        return wrap(stream.sequential());
    }
    public LongStream parallel() {
        return wrap(stream.parallel());
    }
    public PrimitiveIterator.OfLong iterator() {
        return stream.iterator();
    }
    public Spliterator.OfLong spliterator() {
        return stream.spliterator();
    }
    public boolean isParallel() {
        return stream.isParallel();
    }
    public LongStream unordered() {
        return wrap(stream.unordered());
    }
    public LongStream onClose(final Runnable closeHandler) {
        // The handler is registered on the held stream; close below only forwards, so handlers run
        // as that stream runs them.
        return wrap(stream.onClose(closeHandler));
    }
    public void close() {
        stream.close();
    }
}
