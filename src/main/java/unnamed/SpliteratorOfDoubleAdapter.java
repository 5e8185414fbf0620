/*
 * Holds one platform Spliterator.OfDouble and forwards each method to it, with trySplit wrapping
 * the split-off part so that it is a wrapper too. forEachRemaining is not overridden, so bulk
 * traversal runs as repeated tryAdvance calls through this class.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.DoubleConsumer;

/**
 * Presents a platform Spliterator.OfDouble as the j$ one. Traversal, size estimates and
 * characteristics all come from the held spliterator.
 */
public final class SpliteratorOfDoubleAdapter implements Spliterator.OfDouble {
    final Spliterator.OfDouble spliterator;
    private SpliteratorOfDoubleAdapter(final Spliterator.OfDouble wrapped) {
        spliterator = wrapped;
    }
    public static Spliterator.OfDouble wrap(final Spliterator.OfDouble ofDouble) {
        // A null argument yields null.
        if (ofDouble == null) return null;
        return new SpliteratorOfDoubleAdapter(ofDouble);
    }
    public boolean tryAdvance(final DoubleConsumer consumer) {
        return spliterator.tryAdvance(consumer);
    }
    /**
     * A null from trySplit, meaning no split is possible, stays null after wrap.
     */
    public Spliterator.OfDouble trySplit() {
        return wrap(spliterator.trySplit());
    }
    /**
     * The estimate passes through unchanged, including Long.MAX_VALUE, which the Spliterator
     * contract uses for an unknown size.
     */
    public long estimateSize() {
        return spliterator.estimateSize();
    }
    public int characteristics() {
        return spliterator.characteristics();
    }
    public Comparator getComparator() {
        return spliterator.getComparator();
    }
}
