/*
 * Forwards every Spliterator.OfPrimitive call to one held spliterator. Instances come only from
 * wrap, whose unwrapping of a PrimitiveSpliteratorAdapter keeps the two adapters from nesting
 * around each other. trySplit passes its result back through wrap, so a split that yields null
 * still yields null and each split-off part is wrapped too.
 */
package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * Presents a j$ Spliterator.OfPrimitive as the platform one. It is the counterpart of
 * PrimitiveSpliteratorAdapter; the consumer parameters here are raw types.
 */
public final class SpliteratorOfPrimitiveBackport implements Spliterator.OfPrimitive {
    /**
     * Set once by the private constructor; every method reads it and none replaces it.
     */
    final Spliterator.OfPrimitive spliterator;
    private SpliteratorOfPrimitiveBackport(final Spliterator.OfPrimitive wrapped) {
        spliterator = wrapped;
    }
    public static Spliterator.OfPrimitive wrap(final Spliterator.OfPrimitive ofPrimitive) {
        // A null argument yields null. A PrimitiveSpliteratorAdapter hands back its held
        // spliterator.
        if (ofPrimitive == null) return null;
        if (ofPrimitive instanceof PrimitiveSpliteratorAdapter) return ((PrimitiveSpliteratorAdapter) ofPrimitive).primitiveSpliterator;
        return new SpliteratorOfPrimitiveBackport(ofPrimitive);
    }
    public boolean tryAdvance(final Consumer consumer) {
        return spliterator.tryAdvance(consumer);
    }
    // Primitive-consumer overload, passed through as is
    public boolean tryAdvance(final Object o) {
        return spliterator.tryAdvance(o);
    }
    public Spliterator.OfPrimitive trySplit() {
        return wrap(spliterator.trySplit());
    }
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
