/*
 * Holds one platform Consumer and hands every accept call to it; the constructor is private, so
 * wrap is the only way in and the held target is never null.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Presents a platform Consumer as the j$ interface; each call forwards unchanged.
 */
public final class ConsumerAdapter implements Consumer {
    final Consumer function;
    private ConsumerAdapter(final Consumer wrapped) {
        function = wrapped;
    }
    public static Consumer wrap(final Consumer consumer) {
        // A null argument yields null.
        if (consumer == null) return null;
        return new ConsumerAdapter(consumer);
    }
    public void accept(final Object t) {
        function.accept(t);
    }
}
