package unnamed;

/**
 * Hands mic frames to the VoiceClient. The kind tells the call site apart and does not change
 * what it does.
 */
public final class FrameCallback implements AudioFrameListener {

    public final VoiceClient client;

    public final int kind;

    public FrameCallback(VoiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onFrame(short[] samples, float level) {
        this.client.onAudioFrame(samples, level);
    }
}
