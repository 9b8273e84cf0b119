package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays every RemoteStream through one 48 kHz stereo AudioTrack. The mixer thread
 * (RunnableDispatcher kind 27) mixes one 960-sample frame per stream at a time and blocks on write.
 */
public class AudioPlayback {

    public volatile boolean running;

    /**
     * Set by the capture side while the local speaker would feed back into the mic; the mixer
     * then ducks remote streams through duckGain.
     */
    public volatile boolean feedbackSuppressed;

    public float duckGain = 1.0f;

    public final ConcurrentHashMap<Integer, RemoteStream> streams = new ConcurrentHashMap<>();

    public volatile boolean deafened;

    public volatile float volume = 1.0f;

    public final AudioTrack audioTrack;

    public final Thread thread;

    public AudioPlayback(boolean callMode) {
        int minBuffer = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        this.audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(callMode ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(48000)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(Math.max(minBuffer, 1920 * 2 * 4))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        this.audioTrack.play();
        this.running = true;
        this.thread = new Thread(new RunnableDispatcher(this, 27), "voice-mixer");
        this.thread.start();
    }

    public final void release() {
        this.running = false;
        try {
            this.thread.join(1000);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        this.audioTrack.stop();
        this.audioTrack.release();
    }
}
