/*
 * Holds one platform Spliterator.OfInt and sends traversal, size and characteristic queries to it;
 * trySplit wraps the split-off part in a new wrapper. Since forEachRemaining is not overridden,
 * bulk traversal uses repeated tryAdvance calls here.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.IntConsumer;

/**
 * Presents a platform Spliterator.OfInt as the j$ one. Traversal, size estimates and
 * characteristics all come from the held spliterator.
 */
public final class SpliteratorOfIntAdapter implements Spliterator.OfInt {
    final Spliterator.OfInt spliterator;
    private SpliteratorOfIntAdapter(final Spliterator.OfInt wrapped) {
        spliterator = wrapped;
    }
    public static Spliterator.OfInt wrap(final Spliterator.OfInt ofInt) {
        // A null argument yields null.
        if (ofInt == null) return null;
        return new SpliteratorOfIntAdapter(ofInt);
    }
    public boolean tryAdvance(final IntConsumer consumer) {
        return spliterator.tryAdvance(consumer);
    }
    /**
     * A null from trySplit, meaning no split is possible, stays null after wrap.
     */
    public Spliterator.OfInt trySplit() {
        return wrap(spliterator.trySplit());
    }
    public long estimateSize() {
        return spliterator.estimateSize();
    }
    /**
     * The flag bits are the held spliterator's, so SIZED or SORTED describe the same elements this
     * wrapper yields.
     */
    public int characteristics() {
        return spliterator.characteristics();
    }
    public Comparator getComparator() {
        // Whatever the held spliterator returns or throws reaches the caller.
        return spliterator.getComparator();
    }
}
