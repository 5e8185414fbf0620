/*
 * Forwards every call to a java.util.stream.IntStream it holds. Most functional arguments are
 * converted on the way in, and each stream-typed result is wrapped by the adapter for its element
 * type: IntStreamAdapter, LongStreamAdapter, DoubleStreamAdapter or StreamAdapter. Terminal values
 * such as OptionalInt, int[] and IntSummaryStatistics return unchanged. The single underlying
 * stream is the only state, so each adapter may drive one operation.
 */
package unnamed;

import java.util.IntSummaryStatistics;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.PrimitiveIterator;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.IntBinaryOperator;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.function.IntToDoubleFunction;
import java.util.function.IntToLongFunction;
import java.util.function.IntUnaryOperator;
import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public final class IntStreamAdapter implements IntStream {
    /**
     * Final and package-private, assigned only by the private constructor that wrap calls.
     */
    final java.util.stream.IntStream stream;
    private IntStreamAdapter(final java.util.stream.IntStream wrapped) {
        stream = wrapped;
    }
    /**
     * Null stays null, and an IntStreamBackport is replaced by its stream field. Everything else
     * gets a new adapter, which avoids an adapter-around-backport chain.
     */
    public static IntStream wrap(final java.util.stream.IntStream intStream) {
        if (intStream == null) return null;
        if (intStream instanceof IntStreamBackport) return ((IntStreamBackport) intStream).stream;
        return new IntStreamAdapter(intStream);
    }
    public boolean allMatch(final IntPredicate intPredicate) {
        return stream.allMatch(IntPredicateAdapter.wrap(intPredicate));
    }
    public boolean anyMatch(final IntPredicate intPredicate) {
        return stream.anyMatch(IntPredicateAdapter.wrap(intPredicate));
    }
    /**
     * The widened stream is wrapped by the sibling adapter, so asLongStream and mapToDouble
     * results stay inside the adapter family too.
     */
    public DoubleStream asDoubleStream() {
        return DoubleStreamAdapter.wrap(stream.asDoubleStream());
    }
    public LongStream asLongStream() {
        return LongStreamAdapter.wrap(stream.asLongStream());
    }
    /**
     * An empty stream gives an empty OptionalDouble; otherwise the mean is computed in double, so
     * the average of 1 and 2 is 1.5.
     */
    public OptionalDouble average() {
        return stream.average();
    }
    public Stream boxed() {
        return StreamAdapter.wrap(stream.boxed());
    }
    public void close() {
        stream.close();
    }
    public Object collect(final Supplier supplier, final ObjIntConsumer objIntConsumer, final BiConsumer biConsumer) {
        return stream.collect(SupplierAdapter.wrap(supplier),
                ObjIntConsumerAdapter.wrap(objIntConsumer),
                BiConsumerAdapter.wrap(biConsumer));
    }
    public long count() {
        return stream.count();
    }
    /**
     * Each intermediate step consumes the underlying stream and wraps the next stage, so only the
     * returned adapter should be used afterwards.
     */
    public IntStream distinct() {
        return wrap(stream.distinct());
    }
    public IntStream filter(final IntPredicate intPredicate) {
        return wrap(stream.filter(IntPredicateAdapter.wrap(intPredicate)));
    }
    public OptionalInt findAny() {
        return stream.findAny();
    }
    public OptionalInt findFirst() {
        return stream.findFirst();
    }
    /**
     * The mapping function is converted by IntFunctionAdapter.wrap, while the IntStreams it yields
     * pass to the underlying flatMap without wrapping here.
     */
    public IntStream flatMap(final IntFunction<? extends IntStream> intFunction) {
        return wrap(stream.flatMap(IntFunctionAdapter.wrap(intFunction)));
    }
    public void forEach(final IntConsumer intConsumer) {
        stream.forEach(IntConsumerAdapter.wrap(intConsumer));
    }
    public void forEachOrdered(final IntConsumer intConsumer) {
        stream.forEachOrdered(IntConsumerAdapter.wrap(intConsumer));
    }
    public boolean isParallel() {
        return stream.isParallel();
    }
    public PrimitiveIterator.OfInt iterator() {
        return PrimitiveIteratorOfIntAdapter.wrap(stream.iterator());
    }
    /**
     * n goes straight to the underlying limit, so a negative n raises the standard
     * IllegalArgumentException; skip behaves the same way.
     */
    public IntStream limit(final long n) {
        return wrap(stream.limit(n));
    }
    public IntStream map(final IntUnaryOperator intUnaryOperator) {
        return wrap(stream.map(IntUnaryOperatorAdapter.wrap(intUnaryOperator)));
    }
    public DoubleStream mapToDouble(final IntToDoubleFunction intToDoubleFunction) {
        return DoubleStreamAdapter.wrap(stream.mapToDouble(IntToDoubleFunctionAdapter.wrap(intToDoubleFunction)));
    }
    public LongStream mapToLong(final IntToLongFunction intToLongFunction) {
        return LongStreamAdapter.wrap(stream.mapToLong(IntToLongFunctionAdapter.wrap(intToLongFunction)));
    }
    public <U> Stream<U> mapToObj(final IntFunction<? extends U> intFunction) {
        return StreamAdapter.wrap(stream.mapToObj(IntFunctionAdapter.wrap(intFunction)));
    }
    public OptionalInt max() {
        return stream.max();
    }
    public OptionalInt min() {
        return stream.min();
    }
    public boolean noneMatch(final IntPredicate intPredicate) {
        return stream.noneMatch(IntPredicateAdapter.wrap(intPredicate));
    }
    /**
     * The Runnable is not converted, and the result is cast after BaseStreamAdapter.wrap, so a
     * non-IntStream result throws ClassCastException.
     */
    public IntStream onClose(final Runnable runnable) {
        return (IntStream) BaseStreamAdapter.wrap(stream.onClose(runnable));
    }
    public IntStream parallel() {
        return wrap(stream.parallel());
    }
    public IntStream peek(final IntConsumer intConsumer) {
        return wrap(stream.peek(IntConsumerAdapter.wrap(intConsumer)));
    }
    /**
     * The operator is converted by IntBinaryOperatorBackport.wrap, which returns the held operator
     * of an IntBinaryOperatorAdapter and wraps anything else. With identity 0 and addition over 1,
     * 2 and 3 the result is 6; on an empty stream it is 0.
     */
    public int reduce(final int i, final IntBinaryOperator intBinaryOperator) {
        return stream.reduce(i, IntBinaryOperatorBackport.wrap(intBinaryOperator));
    }
    /**
     * An empty stream produces an empty OptionalInt.
     */
    public OptionalInt reduce(final IntBinaryOperator intBinaryOperator) {
        return stream.reduce(IntBinaryOperatorBackport.wrap(intBinaryOperator));
    }
    public IntStream sequential() {
        return wrap(stream.sequential());
    }
    public IntStream skip(final long n) {
        return wrap(stream.skip(n));
    }
    public IntStream sorted() {
        return wrap(stream.sorted());
    }
    public Spliterator.OfInt spliterator() {
        return SpliteratorOfIntAdapter.wrap(stream.spliterator());
    }
    /**
     * The total is an int, so a sum past Integer.MAX_VALUE wraps around silently instead of
     * failing.
     */
    public int sum() {
        return stream.sum();
    }
    public IntSummaryStatistics summaryStatistics() {
        return stream.summaryStatistics();
    }
    public int[] toArray() {
        return stream.toArray();
    }
    public IntStream unordered() {
        return (IntStream) BaseStreamAdapter.wrap(stream.unordered());
    }
}
