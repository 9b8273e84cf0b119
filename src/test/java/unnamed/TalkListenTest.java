package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.TestSupport.waitFor;

import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dev.ralvizo.webvoice.app.App;
import site.Site;

/** Two engines in one session on the site stand-in: the app's (Alex) and a second one (Blair). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = PacedAudio.class)
public class TalkListenTest {
    private Site site;
    private App app;
    private VoiceClient alex;
    private VoiceClient blair;

    @Before
    public void connectBoth() throws Exception {
        PacedAudio.installMic();
        site = new Site().start();
        app = (App) RuntimeEnvironment.getApplication();
        alex = app.getEngine();
        blair = new VoiceClient(new VoiceSettings(app.getSharedPreferences("blair", 0)), app.api, alex.clientConfig,
                new AudioRouting(app.getSystemService(AudioManager.class)));
        join(alex, "Alex");
        join(blair, "Blair");
        waitFor(() -> ready(alex) && ready(blair) && site.players().size() == 2);
    }

    @After
    public void disconnect() throws Exception {
        alex.disconnect();
        blair.disconnect();
        waitFor(() -> site.players().isEmpty());
        site.close();
    }

    private void join(VoiceClient engine, String name) {
        site.addAccount(name);
        engine.settings.setServerAddress(site.url);
        engine.settings.setCookie(((SessionLogin) ((HttpSuccessResult) app.api.login(site.url, site.issueCode(name), false)).value).cookie);
        engine.connect();
    }

    private static boolean ready(VoiceClient engine) {
        return ((VoiceUiState) engine.stateFlow.getValue()).server != null && engine.connection.ready;
    }

    private static void speak(VoiceClient engine, boolean on) {
        if (on) PacedAudio.toned.add(engine.micInput.audioRecord);
        else PacedAudio.toned.remove(engine.micInput.audioRecord);
    }

    /** The audio frames [1][seq][flags][opus] the site got from name. */
    private List<byte[]> sent(String name) {
        for (Site.Player p : site.players()) {
            if (!p.name.equals(name)) continue;
            synchronized (p) {
                final List<byte[]> audio = new ArrayList<>();
                for (byte[] f : p.received) if (f[0] == 1) audio.add(f);
                return audio;
            }
        }
        throw new AssertionError(name);
    }

    private byte[] last(String name) {
        final List<byte[]> frames = sent(name);
        return frames.isEmpty() ? new byte[4] : frames.get(frames.size() - 1);
    }

    /** Waits for an end packet among what name sends after its first n frames. */
    private void ended(String name, int n) {
        waitFor(() -> sent(name).stream().skip(n).anyMatch(f -> f.length == 4));
    }

    /** Left and right energy the track plays from now until the louder side passes 1e10. */
    private static double[] heard(AudioTrack track) {
        pause(60);
        PacedAudio.energy.remove(track);
        waitFor(() -> Math.max(PacedAudio.of(track)[0], PacedAudio.of(track)[1]) > 1e10);
        return PacedAudio.of(track);
    }

    /** Asserts that nothing more is sent or heard for a while. */
    private void quiet(String name, AudioTrack track) {
        pause(200);
        final int count = sent(name).size();
        PacedAudio.energy.remove(track);
        pause(300);
        assertEquals(count, sent(name).size());
        assertEquals(0, PacedAudio.of(track)[0] + PacedAudio.of(track)[1], 0);
    }

    private static void pause(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    @Test
    public void voiceReachesTheOtherEngineOnTheSpeakersSideAndEnds() {
        final int alexId = site.players().stream().filter(p -> p.name.equals("Alex")).findFirst().get().id;
        waitFor(() -> ((VoiceUiState) alex.stateFlow.getValue()).players.size() == 1); // the others, not Alex
        assertEquals("Blair", ((PlayerEntry) ((VoiceUiState) alex.stateFlow.getValue()).players.get(0)).member.name);
        site.move("Alex", -6, 0, 0, 0); // Blair faces +z (yaw 0), so Alex stands still on Blair's right
        speak(alex, true);
        waitFor(() -> blair.playback.streams.containsKey(alexId));
        assertEquals(0, sent("Alex").get(0)[3]);
        waitFor(() -> blair.playback.streams.get(alexId).stereoGain != StereoGain.CENTER);
        final double[] e = heard(blair.playback.audioTrack);
        assertTrue(e[1] > 10 * e[0]);
        alex.setWhisper(true);
        waitFor(() -> last("Alex")[3] == 1);
        speak(alex, false); // silence after speech: one empty packet with the end flag
        waitFor(() -> last("Alex").length == 4 && last("Alex")[3] == 5);
        assertFalse(alex.transmitting);
        waitFor(() -> blair.playback.streams.get(alexId).lastSequence == -1);
    }

    @Test
    public void pushToTalkMuteAndDeafenGateSending() {
        alex.settings.prefs.edit().putString("activation", "ptt").commit();
        speak(alex, true);
        quiet("Alex", blair.playback.audioTrack);
        alex.setPttActive(true);
        waitFor(() -> sent("Alex").size() > 3);
        int n = sent("Alex").size();
        alex.setPttActive(false);
        ended("Alex", n);
        quiet("Alex", blair.playback.audioTrack);
        alex.settings.prefs.edit().putString("activation", "vad").commit();
        waitFor(() -> last("Alex").length > 4);
        n = sent("Alex").size();
        alex.setMuted(true);
        ended("Alex", n);
        quiet("Alex", blair.playback.audioTrack);
        alex.setMuted(false);
        speak(blair, true);
        waitFor(() -> last("Alex").length > 4);
        heard(alex.playback.audioTrack);
        n = sent("Alex").size();
        alex.setDeafened(true); // stops both sending and hearing
        ended("Alex", n);
        quiet("Alex", alex.playback.audioTrack);
    }

    @Test
    public void micTestPlaysBackLocallyAndSendsNothing() {
        alex.setTesting(true);
        speak(alex, true);
        final double[] e = heard(alex.playback.audioTrack);
        assertEquals(e[0], e[1], e[0] * 0.01); // centered
        assertTrue(sent("Alex").isEmpty());
        alex.setTesting(false);
        assertFalse(alex.playback.streams.containsKey(-1));
        // Deafened, the mic test stays silent, also after a setting restarts the audio.
        alex.setDeafened(true);
        alex.setTesting(true);
        alex.reloadSettings(true);
        speak(alex, true);
        quiet("Alex", alex.playback.audioTrack);
    }
}
