/*
 * Holds one platform PrimitiveIterator.OfDouble and sends hasNext and nextDouble to it; next and
 * forEachRemaining come from interface defaults that use these two.
 */
package unnamed;

import java.util.PrimitiveIterator;

/**
 * Presents a platform PrimitiveIterator.OfDouble as the j$ one; iteration runs on the held
 * iterator.
 */
public final class PrimitiveIteratorOfDoubleAdapter implements PrimitiveIterator.OfDouble {
    final PrimitiveIterator.OfDouble iterator;
    private PrimitiveIteratorOfDoubleAdapter(final PrimitiveIterator.OfDouble wrapped) {
        iterator = wrapped;
    }
    public static PrimitiveIterator.OfDouble wrap(final PrimitiveIterator.OfDouble ofDouble) {
        // A null argument yields null.
        if (ofDouble == null) return null;
        return new PrimitiveIteratorOfDoubleAdapter(ofDouble);
    }
    public boolean hasNext() {
        return iterator.hasNext();
    }
    /**
     * There is no hasNext check here, so reading past the end fails however the held iterator
     * fails.
     */
    public double nextDouble() {
        return iterator.nextDouble();
    }
}
