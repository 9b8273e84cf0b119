package unnamed;

import android.util.Log;

import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusException;

import java.util.ArrayDeque;

/**
 * One incoming voice stream (a remote player, or -1 for the local loopback): its Opus decoder and
 * jitter buffer of decoded 960-sample frames. The mixer thread and the packet thread share the
 * buffer fields under the stream's own lock.
 */
public final class RemoteStream {

    /**
     * Decoded frames kept at most; older ones are dropped when a burst overfills the buffer.
     */
    public static final int MAX_FRAMES = 16;

    public final int id;

    /**
     * Per-player volume. 1.0 also means that no stored volume has been applied yet.
     */
    public volatile float volume = 1.0f;

    public boolean ended;

    /**
     * Sequence of the last accepted packet, -1 before the first packet and after an end.
     */
    public int lastSequence = -1;

    public boolean playing;

    public volatile long lastPacketTime;

    public final ArrayDeque<short[]> frames = new ArrayDeque<>();

    /**
     * Frames buffered before playback starts; the mixer moves it between 3 and 8.
     */
    public int targetFrames = 3;

    public long lastAdjustMillis;

    public int received;

    public int lost;

    public int underruns;

    public volatile boolean spatial;

    public volatile StereoGain stereoGain = StereoGain.CENTER;

    public final OpusDecoder decoder;

    public RemoteStream(int id) {
        this.id = id;
        try {
            this.decoder = new OpusDecoder(48000, 1);
        } catch (OpusException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Decodes one packet into the buffer. A packet whose 16-bit sequence is not ahead of the last
     * one (a duplicate or a late packet) is dropped; a jump counts the skipped packets as lost.
     */
    public static void enqueue(RemoteStream stream, int sequence, byte[] data) {
        synchronized (stream) {
            if (stream.lastSequence >= 0) {
                int gap = (sequence - stream.lastSequence) & 0xFFFF;
                if (gap == 0 || gap >= 0x8000) {
                    return;
                }
                if (gap > 1) {
                    stream.lost += gap - 1;
                }
            }
            short[] frame = new short[960];
            try {
                int samples = stream.decoder.decode(data, 0, data.length, frame, 0, 960, false);
                if (samples > 0) {
                    stream.frames.addLast(frame);
                    if (stream.frames.size() > MAX_FRAMES) {
                        stream.frames.removeFirst();
                    }
                }
            } catch (OpusException ex) {
                Log.w("WebVoice", "Falha no decoder", ex);
            }
            stream.received++;
            stream.lastPacketTime = System.currentTimeMillis();
            stream.ended = false;
            stream.lastSequence = sequence & 0xFFFF;
        }
    }
}
