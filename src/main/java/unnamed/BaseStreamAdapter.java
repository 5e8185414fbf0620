package unnamed;

import java.util.stream.BaseStream;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Wraps a platform stream of any kind with the adapter of its kind, so a stream returned from
 * onClose or unordered can be cast back to the kind it came from.
 */
public final class BaseStreamAdapter {
    private BaseStreamAdapter() {
    }
    /**
     * A null argument yields null; a stream of no known kind is returned as it is.
     */
    public static BaseStream wrap(final BaseStream baseStream) {
        if (baseStream instanceof IntStream) return IntStreamAdapter.wrap((IntStream) baseStream);
        if (baseStream instanceof LongStream) return LongStreamAdapter.wrap((LongStream) baseStream);
        if (baseStream instanceof DoubleStream) return DoubleStreamAdapter.wrap((DoubleStream) baseStream);
        if (baseStream instanceof Stream) return StreamAdapter.wrap((Stream) baseStream);
        return baseStream;
    }
}
