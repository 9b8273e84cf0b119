package unnamed;

/**
 * Receives each captured mic frame with its RMS level in dBFS.
 */
public interface AudioFrameListener {

    void onFrame(short[] samples, float level);
}
