package unnamed;

/**
 * The VoiceClient's name for MicrophoneCapture.
 */
public final class MicCapture extends MicrophoneCapture {

    public MicCapture(boolean echo, boolean noise, boolean agc, AudioFrameListener listener) {
        super(echo, noise, agc, listener);
    }
}
