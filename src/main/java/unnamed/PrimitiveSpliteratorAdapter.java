/*
 * Wraps a raw java.util.Spliterator.OfPrimitive and forwards each call to it. Boxed Consumers are
 * converted by ConsumerAdapter.wrap, while the primitive-consumer overloads hand their argument on
 * untouched. Because the type is raw, those overloads take Object, and the overload chosen depends
 * on the caller's static argument type. Splits are wrapped again, and null splits stay null.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;

import java.util.Comparator;

public final class PrimitiveSpliteratorAdapter implements Spliterator.OfPrimitive {
    final java.util.Spliterator.OfPrimitive primitiveSpliterator;
    private PrimitiveSpliteratorAdapter(final java.util.Spliterator.OfPrimitive wrapped) {
        primitiveSpliterator = wrapped;
    }
    /**
     * Null stays null, and a SpliteratorOfPrimitiveBackport is unwrapped to its spliterator field;
     * others get a new wrapper.
     */
    public static Spliterator.OfPrimitive wrap(final java.util.Spliterator.OfPrimitive ofPrimitive) {
        if (ofPrimitive == null) return null;
        if (ofPrimitive instanceof SpliteratorOfPrimitiveBackport) return ((SpliteratorOfPrimitiveBackport) ofPrimitive).spliterator;
        return new PrimitiveSpliteratorAdapter(ofPrimitive);
    }
    public int characteristics() {
        return primitiveSpliterator.characteristics();
    }
    public long estimateSize() {
        return primitiveSpliterator.estimateSize();
    }
    public void forEachRemaining(final Consumer consumer) {
        primitiveSpliterator.forEachRemaining(ConsumerAdapter.wrap(consumer));
    }
    // Primitive-consumer overload, passed through as is
    public void forEachRemaining(final Object o) {
        // With the raw type, an argument whose static type is Consumer picks the more specific
        // Consumer overload above. Only other static types land here.
        primitiveSpliterator.forEachRemaining(o);
    }
    public Comparator getComparator() {
        return primitiveSpliterator.getComparator();
    }
    public long getExactSizeIfKnown() {
        return primitiveSpliterator.getExactSizeIfKnown();
    }
    public boolean hasCharacteristics(final int i) {
        return primitiveSpliterator.hasCharacteristics(i);
    }
    public boolean tryAdvance(final Consumer consumer) {
        return primitiveSpliterator.tryAdvance(ConsumerAdapter.wrap(consumer));
    }
    // Primitive-consumer overload, passed through as is
    public boolean tryAdvance(final Object o) {
        // As with forEachRemaining, overload selection depends on the static type, so a
        // Consumer-typed argument goes to the converting tryAdvance above instead.
        return primitiveSpliterator.tryAdvance(o);
    }
    public Spliterator.OfPrimitive trySplit() {
        // A null from the underlying trySplit means no split and comes back as null through wrap.
        return wrap(primitiveSpliterator.trySplit());
    }
}
