/*
 * Holds one platform IntConsumer and passes each int to it; wrap is the only factory, so the held
 * consumer is never null.
 */
package unnamed;

import java.util.function.IntConsumer;

/**
 * Presents a platform IntConsumer as the j$ interface; each call forwards unchanged.
 */
public final class IntConsumerAdapter implements IntConsumer {
    final IntConsumer function;
    private IntConsumerAdapter(final IntConsumer wrapped) {
        function = wrapped;
    }
    public static IntConsumer wrap(final IntConsumer intConsumer) {
        // A null argument yields null.
        if (intConsumer == null) return null;
        return new IntConsumerAdapter(intConsumer);
    }
    /**
     * Exceptions from the held consumer propagate unchanged.
     */
    public void accept(final int value) {
        function.accept(value);
    }
}
