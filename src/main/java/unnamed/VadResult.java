/*
 * Holds the outcome of one voice activation step as two final fields.
 */
package unnamed;

import java.util.List;

/**
 * What one frame of voice activation yields: the frames to send and whether speech has ended.
 */
public final class VadResult {

    /**
     * The frames to send for this step; it can hold more than one frame.
     */
    public final List frames;

    public final boolean finished;

    public VadResult(List frames, boolean finished) {
        this.frames = frames;
        this.finished = finished;
    }
}
