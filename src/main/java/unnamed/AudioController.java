package unnamed;

import android.media.AudioManager;

/**
 * App's name for AudioRouting.
 */
public final class AudioController extends AudioRouting {
    public AudioController(AudioManager audioManager) {
        super(audioManager);
    }
}
