/*
 * Holds one platform ObjDoubleConsumer and passes each object and double to it; the private
 * constructor leaves wrap as the sole factory, so the target is never null.
 */
package unnamed;

import java.util.function.ObjDoubleConsumer;

/**
 * Presents a platform ObjDoubleConsumer as the j$ interface; each call forwards unchanged.
 */
public final class ObjDoubleConsumerAdapter implements ObjDoubleConsumer {
    final ObjDoubleConsumer function;
    private ObjDoubleConsumerAdapter(final ObjDoubleConsumer wrapped) {
        function = wrapped;
    }
    public static ObjDoubleConsumer wrap(final ObjDoubleConsumer objDoubleConsumer) {
        // A null argument yields null.
        if (objDoubleConsumer == null) return null;
        return new ObjDoubleConsumerAdapter(objDoubleConsumer);
    }
    /**
     * Both arguments go through in order, with no check on t.
     */
    public void accept(final Object t, final double value) {
        function.accept(t, value);
    }
}
