/*
 * Holds an immutable pair of channel gains that the mixer applies to one stream.
 */
package unnamed;

/**
 * Left and right channel gains of one stream in the mixer. CENTER plays both channels at full
 * gain, for streams without a position and for the local loopback stream.
 */
public final class StereoGain {

    /**
     * The single shared instance for unpanned, full-level playback.
     */
    public static final StereoGain CENTER = new StereoGain(1.0f, 1.0f);

    public final float left;

    public final float right;

    public StereoGain(float left, float right) {
        this.left = left;
        this.right = right;
    }
}
