/*
 * Wraps a Spliterator.OfLong and forwards traversal, splitting, size and characteristics to it.
 * wrap undoes a LongSpliteratorAdapter by taking its longSpliterator field, and trySplit routes
 * each split-off part through wrap as well.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.LongConsumer;

/**
 * Presents a j$ Spliterator.OfLong as the platform one. It is the counterpart of
 * LongSpliteratorAdapter.
 */
public final class SpliteratorOfLongBackport implements Spliterator.OfLong {
    /**
     * Set once by wrap, never null and never reassigned.
     */
    final Spliterator.OfLong spliterator;
    private SpliteratorOfLongBackport(final Spliterator.OfLong wrapped) {
        spliterator = wrapped;
    }
    public static Spliterator.OfLong wrap(final Spliterator.OfLong ofLong) {
        // A null argument yields null. A LongSpliteratorAdapter hands back its held spliterator.
        if (ofLong == null) return null;
        if (ofLong instanceof LongSpliteratorAdapter) return ((LongSpliteratorAdapter) ofLong).longSpliterator;
        return new SpliteratorOfLongBackport(ofLong);
    }
    public boolean tryAdvance(final LongConsumer consumer) {
        return spliterator.tryAdvance(consumer);
    }
    public Spliterator.OfLong trySplit() {
        // A null from the held trySplit, meaning no split, stays null. Otherwise, if the held
        // spliterator splits 10 elements into 5 and 5, the caller gets a wrapper over one part
        // while this one keeps forwarding over the rest.
        return wrap(spliterator.trySplit());
    }
    public long estimateSize() {
        return spliterator.estimateSize();
    }
    public int characteristics() {
        return spliterator.characteristics();
    }
    public Comparator<? super Long> getComparator() {
        return spliterator.getComparator();
    }
}
