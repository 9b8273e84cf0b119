/*
 * Holds two ints, a map and an ExtraInfo for MeasuredResult; each accessor returns its field
 * exactly as passed to the constructor.
 */
package unnamed;

public final class SessionState implements MeasuredResult {
    public final int first; 
    public final int second; 
    public final java.util.Map entries; 
    public final ExtraInfo extra; 

    public SessionState(int first, int second, java.util.Map entries, ExtraInfo extra) {
        this.first = first;
        this.second = second;
        this.entries = entries;
        this.extra = extra;
    }

    @Override
    public final int second() {
        return this.second;
    }

    @Override
    public final int first() {
        return this.first;
    }

    @Override
    public final java.util.Map entries() {
        return this.entries;
    }

    /**
     * Does nothing, so calling it has no effect on the stored values.
     */
    @Override
    public final void perform() {
    }

    @Override
    public final ExtraInfo extra() {
        return this.extra;
    }
}
