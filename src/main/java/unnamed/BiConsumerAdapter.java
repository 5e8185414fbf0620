package unnamed;

import java.util.function.BiConsumer;

/**
 * Presents a platform BiConsumer as the j$ interface; each call forwards unchanged.
 */
public final class BiConsumerAdapter implements BiConsumer {
    final BiConsumer function;
    private BiConsumerAdapter(final BiConsumer wrapped) {
        function = wrapped;
    }
    public static BiConsumer wrap(final BiConsumer biConsumer) {
        // A null argument yields null.
        if (biConsumer == null) return null;
        return new BiConsumerAdapter(biConsumer);
    }
    public void accept(final Object t, final Object u) {
        function.accept(t, u);
    }
}
