package unnamed;

/**
 * The VoiceClient's name for AudioMixer.
 */
public final class AudioPlayback extends AudioMixer {

    public AudioPlayback(boolean callMode) {
        super(callMode);
    }
}
