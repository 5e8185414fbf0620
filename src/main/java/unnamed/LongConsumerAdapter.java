/*
 * Holds one platform LongConsumer and passes each long to it; the private constructor makes wrap
 * the sole factory, so the target is never null.
 */
package unnamed;

import java.util.function.LongConsumer;

/**
 * Presents a platform LongConsumer as the j$ interface; each call forwards unchanged.
 */
public final class LongConsumerAdapter implements LongConsumer {
    final LongConsumer function;
    private LongConsumerAdapter(final LongConsumer wrapped) {
        function = wrapped;
    }
    public static LongConsumer wrap(final LongConsumer longConsumer) {
        // A null argument yields null.
        if (longConsumer == null) return null;
        return new LongConsumerAdapter(longConsumer);
    }
    /**
     * Exceptions from the held consumer reach the caller unchanged.
     */
    public void accept(final long value) {
        function.accept(value);
    }
}
