/*
 * Holds one platform PrimitiveIterator.OfInt and forwards hasNext and nextInt to it; remove is not
 * overridden, so the interface default applies instead of the held iterator's remove.
 */
package unnamed;

import java.util.PrimitiveIterator;

/**
 * Presents a platform PrimitiveIterator.OfInt as the j$ one; iteration runs on the held
 * iterator.
 */
public final class PrimitiveIteratorOfIntAdapter implements PrimitiveIterator.OfInt {
    final PrimitiveIterator.OfInt iterator;
    private PrimitiveIteratorOfIntAdapter(final PrimitiveIterator.OfInt wrapped) {
        iterator = wrapped;
    }
    public static PrimitiveIterator.OfInt wrap(final PrimitiveIterator.OfInt ofInt) {
        // A null argument yields null.
        if (ofInt == null) return null;
        return new PrimitiveIteratorOfIntAdapter(ofInt);
    }
    public boolean hasNext() {
        return iterator.hasNext();
    }
    /**
     * Called past the end, this fails as the held iterator does; nothing is checked here.
     */
    public int nextInt() {
        return iterator.nextInt();
    }
}
