package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the mic at 48 kHz mono in 20 ms frames of 960 samples. The capture thread
 * (RunnableDispatcher kind 11) high-passes each frame, applies gain and hands it to the listener.
 * The platform's echo canceler, noise suppressor and gain control are used when asked for and
 * available.
 */
public class MicCapture {

    public volatile boolean running;

    public final int frameSize = 960;

    public final AudioRecord audioRecord;

    public final BiquadFilter filter = new BiquadFilter(48000.0, 100.0);

    public volatile float gain = 1.0f;

    public final AudioFrameListener listener;

    public final List<AudioEffect> effects = new ArrayList<>();

    public final Thread thread;

    public MicCapture(boolean echo, boolean noise, boolean agc, AudioFrameListener listener) {
        this.listener = listener;
        int minBuffer = AudioRecord.getMinBufferSize(48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 48000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, this.frameSize * 2 * 4));
        int session = this.audioRecord.getAudioSessionId();
        if (echo && AcousticEchoCanceler.isAvailable()) {
            this.addEffect(AcousticEchoCanceler.create(session));
        }
        if (noise && NoiseSuppressor.isAvailable()) {
            this.addEffect(NoiseSuppressor.create(session));
        }
        if (agc && AutomaticGainControl.isAvailable()) {
            this.addEffect(AutomaticGainControl.create(session));
        }
        this.audioRecord.startRecording();
        this.running = true;
        this.thread = new Thread(new RunnableDispatcher(this, 11), "voice-mic");
        this.thread.start();
    }

    private void addEffect(AudioEffect effect) {
        if (effect != null) {
            effect.setEnabled(true);
            this.effects.add(effect);
        }
    }

    /**
     * Stops the recording first, so a blocked read returns, then waits for the capture thread.
     */
    public final void release() {
        this.running = false;
        this.audioRecord.stop();
        try {
            this.thread.join(1000);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        this.audioRecord.release();
        for (AudioEffect effect : this.effects) {
            effect.release();
        }
        this.effects.clear();
    }
}
