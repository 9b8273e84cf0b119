/*
 * Moves a depth counter up or down by one on one of two target types, chosen by kind: 0 means
 * DepthTracker and any other kind means NestedState. The target is cast on every call, so a target
 * of the wrong type fails with ClassCastException at its first use, not at construction. Neither
 * method is synchronized.
 */
package unnamed;

public final class Counter {
    public final int kind;
    public final Object target;

    public Counter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DepthTracker tracker = (DepthTracker) target;
                tracker.depth--;
                break;
            default:
                NestedState state = (NestedState) target;
                state.depth--;
                break;
        }

    }

    public final void increment() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DepthTracker tracker = (DepthTracker) target;
                tracker.depth++;
                break;
            default:
                NestedState state = (NestedState) target;
                state.depth++;
                break;
        }

    }

}
