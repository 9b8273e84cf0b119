package unnamed;

import android.media.AudioManager;

import java.util.Set;

/**
 * Puts the phone's audio in call mode (voice routing, echo paths) and back.
 */
public class AudioRouting {
    /**
     * Bluetooth output types besides A2DP: SCO 7, hearing aid 23, BLE headset 26, BLE speaker 27,
     * BLE broadcast 30.
     */
    public static final Set<Integer> bluetoothTypes = Set.of(7, 23, 26, 27, 30);

    public final AudioManager audioManager;

    public AudioRouting(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public final void enableCallMode() {
        this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public final void disableCallMode() {
        this.audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
