/*
 * Keeps one platform Stream and forwards each Stream call to it. Calls that return a Stream go
 * through wrap, so a chain of filter, map, sorted and the like stays inside adapters at every
 * step. Calls that return primitive streams, iterators, spliterators, Optionals or plain values
 * hand back the held stream's result as is. A held stream is used up by the one intermediate or
 * terminal call made on it, as platform streams are, so an adapter must not be called twice.
 */
package unnamed;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

/**
 * Presents a platform Stream as a j$ Stream. Operations run on the held stream, and returned streams
 * are wrapped again.
 */
public final class StreamAdapter<T> implements Stream<T> {
    /**
     * The stream every method calls; set once through the private constructor.
     */
    final Stream<T> stream;
    private StreamAdapter(final Stream<T> wrapped) {
        stream = wrapped;
    }
    /**
     * A null argument yields null.
     */
    public static Stream wrap(final Stream stream) {
        // Checked before construction, so no adapter ever holds a null stream.
        if (stream == null) return null;
        return new StreamAdapter(stream);
    }
    public Stream<T> filter(final Predicate<? super T> predicate) {
        return wrap(stream.filter(predicate));
    }
    public <R> Stream<R> map(final Function<? super T, ? extends R> function) {
        return wrap(stream.map(function));
    }
    /**
     * Unlike the Stream-returning steps, the primitive streams from here and from the flatMapTo
     * methods are not wrapped.
     */
    public IntStream mapToInt(final ToIntFunction<? super T> toIntFunction) {
        return stream.mapToInt(toIntFunction);
    }
    public LongStream mapToLong(final ToLongFunction<? super T> toLongFunction) {
        return stream.mapToLong(toLongFunction);
    }
    public DoubleStream mapToDouble(final ToDoubleFunction<? super T> toDoubleFunction) {
        return stream.mapToDouble(toDoubleFunction);
    }
    /**
     * The function's inner streams go to the held stream untouched; only the flattened result is
     * wrapped.
     */
    public <R> Stream<R> flatMap(final Function<? super T, ? extends Stream<? extends R>> function) {
        return wrap(stream.flatMap(function));
    }
    public IntStream flatMapToInt(final Function<? super T, ? extends IntStream> function) {
        return stream.flatMapToInt(function);
    }
    public LongStream flatMapToLong(final Function<? super T, ? extends LongStream> function) {
        return stream.flatMapToLong(function);
    }
    public DoubleStream flatMapToDouble(final Function<? super T, ? extends DoubleStream> function) {
        return stream.flatMapToDouble(function);
    }
    public Stream<T> distinct() {
        return wrap(stream.distinct());
    }
    public Stream<T> sorted() {
        return wrap(stream.sorted());
    }
    public Stream<T> sorted(final Comparator<? super T> comparator) {
        return wrap(stream.sorted(comparator));
    }
    public Stream<T> peek(final Consumer<? super T> consumer) {
        return wrap(stream.peek(consumer));
    }
    public Stream<T> limit(final long n) {
        return wrap(stream.limit(n));
    }
    public Stream<T> skip(final long n) {
        return wrap(stream.skip(n));
    }
    /**
     * Terminal: uses up the held stream, so nothing else may be called on this adapter afterwards.
     */
    public void forEach(final Consumer<? super T> consumer) {
        stream.forEach(consumer);
    }
    public void forEachOrdered(final Consumer<? super T> consumer) {
        stream.forEachOrdered(consumer);
    }
    public Object[] toArray() {
        return stream.toArray();
    }
    public <A> A[] toArray(final IntFunction<A[]> intFunction) {
        return stream.toArray(intFunction);
    }
    /**
     * Folds from the identity: with identity 0 and addition over 1, 2, 3 the result is 6, and an
     * empty stream gives the identity itself.
     */
    public T reduce(final T t, final BinaryOperator<T> binaryOperator) {
        return stream.reduce(t, binaryOperator);
    }
    public Optional<T> reduce(final BinaryOperator<T> binaryOperator) {
        // Without an identity the result is an Optional, empty when the stream has no elements.
        return stream.reduce(binaryOperator);
    }
    public <U> U reduce(final U u, final BiFunction<U, ? super T, U> biFunction, final BinaryOperator<U> binaryOperator) {
        return stream.reduce(u, biFunction, binaryOperator);
    }
    public <R> R collect(final Supplier<R> supplier, final BiConsumer<R, ? super T> biConsumer, final BiConsumer<R, R> biConsumer2) {
        return stream.collect(supplier, biConsumer, biConsumer2);
    }
    public <R, A> R collect(final Collector<? super T, A, R> collector) {
        return stream.collect(collector);
    }
    public Optional<T> min(final Comparator<? super T> comparator) {
        return stream.min(comparator);
    }
    public Optional<T> max(final Comparator<? super T> comparator) {
        return stream.max(comparator);
    }
    public long count() {
        return stream.count();
    }
    public boolean anyMatch(final Predicate<? super T> predicate) {
        return stream.anyMatch(predicate);
    }
    public boolean allMatch(final Predicate<? super T> predicate) {
        return stream.allMatch(predicate);
    }
    public boolean noneMatch(final Predicate<? super T> predicate) {
        return stream.noneMatch(predicate);
    }
    public Optional<T> findFirst() {
        return stream.findFirst();
    }
    public Optional<T> findAny() {
        return stream.findAny();
    }
    public boolean isParallel() {
        return stream.isParallel();
    }
    public Stream<T> unordered() {
        return wrap(stream.unordered());
    }
    public Stream<T> onClose(final Runnable closeHandler) {
        // The handler goes to the held stream's onClose; close below runs the held stream's
        // handlers.
        return wrap(stream.onClose(closeHandler));
    }
    public void close() {
        stream.close();
    }
    public Iterator<T> iterator() {
        // Iterator and spliterator come back unwrapped, as the platform types.
        return stream.iterator();
    }
    public Spliterator<T> spliterator() {
        return stream.spliterator();
    }
    public Stream<T> sequential() {
        // sequential and parallel set the mode on the held pipeline; isParallel above reports it.
        return wrap(stream.sequential());
    }
    public Stream<T> parallel() {
        return wrap(stream.parallel());
    }
}
