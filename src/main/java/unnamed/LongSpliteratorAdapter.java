/*
 * Presents a java.util.Spliterator.OfLong through a wrapper that forwards each call to it. Boxed
 * and primitive consumers are converted by ConsumerAdapter.wrap or LongConsumerAdapter.wrap before
 * traversal. Split-off halves are wrapped again, so the whole tree stays wrapped.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.LongConsumer;

import java.util.Comparator;

public final class LongSpliteratorAdapter implements Spliterator.OfLong {
    final java.util.Spliterator.OfLong longSpliterator;
    private LongSpliteratorAdapter(final java.util.Spliterator.OfLong wrapped) {
        longSpliterator = wrapped;
    }
    /**
     * Null stays null, and a SpliteratorOfLongBackport gives back its spliterator field; anything
     * else is wrapped anew.
     */
    public static Spliterator.OfLong wrap(final java.util.Spliterator.OfLong ofLong) {
        if (ofLong == null) return null;
        if (ofLong instanceof SpliteratorOfLongBackport) return ((SpliteratorOfLongBackport) ofLong).spliterator;
        return new LongSpliteratorAdapter(ofLong);
    }
    public int characteristics() {
        return longSpliterator.characteristics();
    }
    public long estimateSize() {
        return longSpliterator.estimateSize();
    }
    /**
     * The boxed-Consumer overload is handed on after ConsumerAdapter.wrap, so Long values arrive
     * boxed at the caller's consumer.
     */
    public void forEachRemaining(final Consumer<? super Long> consumer) {
        longSpliterator.forEachRemaining(ConsumerAdapter.wrap(consumer));
    }
    public void forEachRemaining(final LongConsumer longConsumer) {
        longSpliterator.forEachRemaining(LongConsumerAdapter.wrap(longConsumer));
    }
    public Comparator<? super Long> getComparator() {
        return longSpliterator.getComparator();
    }
    public long getExactSizeIfKnown() {
        return longSpliterator.getExactSizeIfKnown();
    }
    public boolean hasCharacteristics(final int i) {
        return longSpliterator.hasCharacteristics(i);
    }
    public boolean tryAdvance(final Consumer<? super Long> consumer) {
        return longSpliterator.tryAdvance(ConsumerAdapter.wrap(consumer));
    }
    public boolean tryAdvance(final LongConsumer longConsumer) {
        return longSpliterator.tryAdvance(LongConsumerAdapter.wrap(longConsumer));
    }
    /**
     * When the underlying spliterator declines to split it returns null, and wrap's null check
     * passes that null through unchanged.
     */
    public Spliterator.OfLong trySplit() {
        return wrap(longSpliterator.trySplit());
    }
}
