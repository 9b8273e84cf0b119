package unnamed;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

/**
 * Opus encoder for one mono stream of 20 ms frames (frameSize samples at frameSize * 50 Hz) and
 * the buffer it writes one packet into.
 */
public final class EncoderState {

    public final int frameSize;

    public final OpusEncoder encoder;

    /**
     * 1275 bytes is the largest Opus frame.
     */
    public final byte[] buffer = new byte[1275];

    public EncoderState(int frameSize) {
        this.frameSize = frameSize;
        try {
            this.encoder = new OpusEncoder(frameSize * 50, 1, OpusApplication.OPUS_APPLICATION_VOIP);
        } catch (OpusException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
