/*
 * Acts as a Predicate that picks out remote streams that have gone silent.
 */
package unnamed;

import java.util.function.Predicate;

/**
 * Tells whether a RemoteStream is stale: no packet for more than 10 s before now. The kind tells
 * the call site apart and does not change the test.
 */
public final class TimeFilter implements Predicate<Object> {

    public final long now;

    public final int kind;

    public TimeFilter(long now, int kind) {
        this.now = now;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        // For example, with now 20000 and lastPacketTime 9000, the gap is 11000 and the stream is
        // stale. A gap of exactly 10000 is not. A value that is not a RemoteStream throws
        // ClassCastException.
        return this.now - ((RemoteStream) value).lastPacketTime > 10000L;
    }
}
