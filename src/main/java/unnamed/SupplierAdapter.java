/*
 * Forwards get to one held Supplier; wrap makes a new adapter for any non-null argument, with no
 * check for one that is already an adapter.
 */
package unnamed;

import java.util.function.Supplier;

/**
 * Presents a platform Supplier as the j$ interface; each call forwards unchanged.
 */
public final class SupplierAdapter implements Supplier {
    final Supplier function;
    private SupplierAdapter(final Supplier wrapped) {
        function = wrapped;
    }
    public static Supplier wrap(final Supplier supplier) {
        // A null argument yields null.
        if (supplier == null) return null;
        return new SupplierAdapter(supplier);
    }
    public Object get() {
        return function.get();
    }
}
