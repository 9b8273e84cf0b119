/*
 * Holds the mutable voice activation state that VoiceClient.onAudioFrame reads and advances frame
 * by frame.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * State of voice activation, advanced by VoiceClient.onAudioFrame: the threshold in dBFS, whether
 * speech is on, the count of quiet frames towards its end, and the frames kept from before its
 * onset.
 */
public final class VoiceActivityDetector {

    /**
     * Volatile, so a new threshold written on one thread is seen by the thread running the
     * detector.
     */
    public volatile float threshold;

    public boolean speaking;

    public int quietFrames;

    /**
     * Frames kept from before the onset, so the start of speech can go out with them.
     */
    public final ArrayDeque<short[]> preRoll = new ArrayDeque<>();

    public VoiceActivityDetector(float threshold) {
        this.threshold = threshold;
    }
}
