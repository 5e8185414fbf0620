/*
 * Holds one platform DoubleConsumer and passes each value to it; wrap is the sole factory because
 * the constructor is private, so the target is never null.
 */
package unnamed;

import java.util.function.DoubleConsumer;

/**
 * Presents a platform DoubleConsumer as the j$ interface; each call forwards unchanged.
 */
public final class DoubleConsumerAdapter implements DoubleConsumer {
    final DoubleConsumer function;
    private DoubleConsumerAdapter(final DoubleConsumer wrapped) {
        function = wrapped;
    }
    public static DoubleConsumer wrap(final DoubleConsumer doubleConsumer) {
        // A null argument yields null.
        if (doubleConsumer == null) return null;
        // Every call makes a new wrapper, so two wraps of one consumer are distinct objects.
        return new DoubleConsumerAdapter(doubleConsumer);
    }
    public void accept(final double value) {
        function.accept(value);
    }
}
