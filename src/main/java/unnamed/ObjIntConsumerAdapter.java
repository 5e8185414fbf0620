/*
 * Holds one platform ObjIntConsumer and passes each object and int pair to it; only wrap
 * constructs instances, so the held consumer is never null.
 */
package unnamed;

import java.util.function.ObjIntConsumer;

/**
 * Presents a platform ObjIntConsumer as the j$ interface; each call forwards unchanged.
 */
public final class ObjIntConsumerAdapter implements ObjIntConsumer {
    final ObjIntConsumer function;
    private ObjIntConsumerAdapter(final ObjIntConsumer wrapped) {
        function = wrapped;
    }
    public static ObjIntConsumer wrap(final ObjIntConsumer objIntConsumer) {
        // A null argument yields null.
        if (objIntConsumer == null) return null;
        return new ObjIntConsumerAdapter(objIntConsumer);
    }
    /**
     * t is passed on without a null check.
     */
    public void accept(final Object t, final int value) {
        function.accept(t, value);
    }
}
