/*
 * Runs the engine's audio rules directly, feeding frames and packets into the app's engine with a
 * real mixer in place of a server connection. Each test traces one rule: voice activation with
 * pre-roll and hangover, the threshold raised and others ducked while they play, sequence loss
 * counting across the 16-bit wrap, and positional panning with falloff.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TestSupport.waitFor;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dev.ralvizo.webvoice.app.App;

/** The rules talk and listen rest on, run on the app's engine with a live mixer and no server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = PacedAudio.class)
public class AudioRulesTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final VoiceClient engine = app.getEngine();
    /**
     * The saved threshold, with the -50 dB default in a fresh test app. Every level below is set
     * relative to it.
     */
    private final float threshold = app.getSettings().vadThreshold();
    private AudioPlayback mixer;

    @Before
    public void startMixer() {
        // Each test gets its own mixer, put in place before any frame or packet arrives.
        mixer = new AudioPlayback(false);
        engine.playback = mixer;
        // The 960 matches the frame size that the frames helper feeds in.
        engine.encoder = new EncoderState(960);
    }

    @After
    public void stopMixer() {
        // Releasing the mixer keeps its playback from running on into the next test.
        mixer.release();
    }

    private void frames(int n, float level) {
        // The samples are silent; only the level passed alongside decides how the detector treats
        // each frame.
        for (int i = 0; i < n; i++) engine.onAudioFrame(new short[960], level);
    }

    @Test
    public void voiceActivationSendsPreRollAndHangsOver() {
        // With loopback on, sent frames come back as the local stream -1, so its received count
        // shows what went out.
        engine.loopback = true;
        frames(3, threshold - 20);
        // Quiet frames alone send nothing, so no local stream exists yet.
        assertNull(mixer.streams.get(-1));
        frames(1, threshold + 20);
        final RemoteStream local = mixer.streams.get(-1);
        // The count is 2 pre-roll frames plus the onset frame.
        assertEquals(3, local.received); // the last two quiet frames go out ahead of the onset
        frames(10, threshold - 20);
        frames(1, threshold - 2); // within 4 dB of the threshold: not quiet, the count starts again
        frames(15, threshold - 20);
        // The total is 3 + 10 quiet hangover frames + 1 near-threshold frame + 15 quiet frames =
        // 29.
        assertEquals(29, local.received);
        assertTrue(engine.transmitting);
        frames(1, threshold - 20); // the 16th quiet frame in a row ends speech and is not sent
        assertEquals(29, local.received);
        assertFalse(engine.transmitting);
        assertTrue(local.ended);
    }

    @Test
    public void othersPlayingRaiseTheThresholdAndDuckThem() {
        final RemoteStream other = new RemoteStream(0);
        other.lastPacketTime = System.currentTimeMillis();
        mixer.streams.put(0, other);
        // At threshold + 6, the frame stays below the raised threshold of threshold + 12.
        frames(1, threshold + 6);
        assertEquals(threshold + 12, engine.vadState.threshold, 0.01f);
        assertFalse(engine.vadState.speaking);
        // At threshold + 15, the frame clears the raised threshold, so speech starts, feedback
        // suppression turns on, and the other stream is ducked to a quarter.
        frames(1, threshold + 15);
        assertTrue(engine.vadState.speaking);
        assertTrue(mixer.feedbackSuppressed);
        // The duck gain changes on the mixer's side, so the test waits for it instead of checking
        // at once.
        waitFor(() -> mixer.duckGain == 0.25f);
        other.lastPacketTime -= 1000; // nobody audible for the last 400 ms
        // With the other stream's last packet pushed back a second, the threshold returns to the
        // saved value and the duck is lifted.
        frames(1, threshold + 15);
        assertEquals(threshold, engine.vadState.threshold, 0.01f);
        assertFalse(mixer.feedbackSuppressed);
        waitFor(() -> mixer.duckGain == 1f);
    }

    @Test
    public void sequenceGapsCountLossAndDropLatePackets() throws Exception {
        final EncoderState enc = new EncoderState(960);
        // Builds one real Opus frame of silence, trimmed to the encoded length, to play as every
        // audio packet.
        final byte[] opus = Arrays.copyOf(enc.buffer, enc.encoder.encode(new short[960], 0, 960, enc.buffer, 0, 1275));
        // Sends the packets in the order 65534, 65535, 2, 2, 1, 0 from stream 7: two before the
        // wrap, a jump over 0 and 1, a repeat, then the two skipped ones arriving late.
        for (int seq : new int[] {65534, 65535, 2, 2, 1, 0}) engine.callback.onAudio(new AudioPacket(7, seq, 0, opus));
        final RemoteStream s = mixer.streams.get(7);
        assertEquals(3, s.received); // across the wrap; the repeat and the two late ones are dropped
        assertEquals(2, s.lost); // 0 and 1 never came
        waitFor(() -> s.underruns == 1); // played out and ran dry with no end packet
        // Flag 4 with an empty payload is the end packet for the stream.
        engine.callback.onAudio(new AudioPacket(7, 3, 4, new byte[0]));
        engine.callback.onAudio(new AudioPacket(7, 0, 0, opus)); // after an end, any sequence starts anew
        assertEquals(4, s.received);
        // Stats reach the UI state only through refreshStats.
        engine.refreshStats();
        final VoiceUiState state = (VoiceUiState) engine.stateFlow.getValue();
        assertEquals(Arrays.asList(4, 2, 1), Arrays.asList(state.received, state.lost, state.underruns));
    }

    @Test
    public void positionsPanByDirectionAndFallOffWithDistance() {
        // Sets the range to 20 blocks, so the near peer at 5 blocks and the far one at 30 fall on
        // either side of it.
        engine.maxDistance = 20f;
        final RemoteStream near = new RemoteStream(1);
        final RemoteStream far = new RemoteStream(2);
        mixer.streams.put(1, near);
        mixer.streams.put(2, far);
        engine.callback.onPositions(new PositionsPacket(0f, Arrays.asList(new PeerPosition(1, 5f, 0f, 0f), new PeerPosition(2, 0f, 0f, 30f))));
        StereoGain g = near.stereoGain;
        assertTrue(g.left > 5 * g.right); // facing +z (yaw 0), +x is on the left
        // The overall level falls linearly with distance: 1 - 5 / 20 = 0.75.
        assertEquals(0.75f, (float) Math.hypot(g.left, g.right), 0.01f); // 5 blocks into a 20-block range
        assertEquals(0f, far.stereoGain.left + far.stereoGain.right, 0f); // beyond the range
        // At yaw 180 the listener faces -z, so the same +x offset moves to the right.
        engine.callback.onPositions(new PositionsPacket(180f, Arrays.asList(new PeerPosition(1, 5f, 0f, 0f))));
        g = near.stereoGain;
        assertTrue(g.right > 5 * g.left); // turned around, the same spot is on the right
    }
}
