package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MainScreenTest.prefs;
import static unnamed.MainScreenTest.screen;
import static unnamed.TestSupport.click;
import static unnamed.TestSupport.find;
import static unnamed.TestSupport.idle;
import static unnamed.TestSupport.waitFor;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;
import dev.ralvizo.webvoice.app.voice.VoiceService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import site.Site;

/** The session screen, with the engine's state published as a running session would. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SessionScreenTest {
    private MainActivity a;
    private View s;
    private VoiceClient engine;

    @Before
    public void launch() {
        prefs().edit().putString("cookie", "abc").apply();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        s = screen(a);
        engine = ((App) RuntimeEnvironment.getApplication()).getEngine();
    }

    private void publish(ServerState server, List players) {
        engine.stateFlow.setValue(new VoiceUiState(true, ConnectionState.OPEN, null, null, null, null, server, players, false, -60.0F, false, false, false,
                null, 0, 0, 0, 0));
        idle();
    }

    /** The slider under this label (a row of label and value, then the bar). */
    private SeekBar slider(String label) {
        final ViewGroup row = (ViewGroup) find(s, label).getParent();
        final ViewGroup column = (ViewGroup) row.getParent();
        return (SeekBar) column.getChildAt(column.indexOfChild(row) + 1);
    }

    private void drag(String label, int progress) {
        final SeekBar bar = slider(label);
        final SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        l.onProgressChanged(bar, progress, true);
        l.onStopTrackingTouch(bar);
        idle();
    }

    private void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
        idle();
    }

    @Test
    public void chipsMuteDeafenAndWhisper() {
        publish(new ServerState(), Collections.emptyList());
        assertNotNull(find(s, "Conectado"));
        assertNotNull(find(s, "Ninguém no chat de voz por perto. Quem entrar pelo mod, app ou site aparece aqui."));
        click(s, "Microfone");
        assertTrue(engine.micMuted);
        assertNotNull(find(s, "Mic mutado"));
        click(s, "Fone");
        assertTrue(engine.deafened);
        assertNotNull(find(s, "Surdo"));
        click(s, "Sussurro");
        assertTrue(((VoiceUiState) engine.stateFlow.getValue()).whisper);
        assertTrue(find(s, "Sussurro").isSelected());
    }

    @Test
    public void noticesFollowServerFlags() {
        publish(new ServerState("Steve", 48, true, false, false, true, true), Collections.emptyList());
        assertNotNull(find(s, "Você foi mutado por um administrador."));
        assertNotNull(find(s, "Chat de voz desativado nesta área do servidor."));
        assertNotNull(find(s, "Microfone bloqueado nesta área do servidor."));
        publish(new ServerState(), Collections.emptyList());
        assertNull(find(s, "Você foi mutado por um administrador."));
    }

    @Test
    public void playersShowSpeakingVolumeAndBlocked() {
        final PlayerEntry alex = new PlayerEntry(new Member(1, "u-alex", "Alex", true), true, 1.0F, false);
        final PlayerEntry bia = new PlayerEntry(new Member(2, "u-bia", "Bia", false), false, 1.0F, true);
        publish(new ServerState(), Arrays.asList(alex, bia));
        assertNotNull(find(s, "\ud83d\udd0a Alex"));
        assertNotNull(find(s, "Bia"));
        assertNotNull(find(s, "Liberar"));
        drag("\ud83d\udd0a Alex", 750);
        assertEquals(1.5F, engine.settings.playerVolumes().get("u-alex"), 0.01F);
    }

    @Test
    public void liberarUnblocksOnTheServer() throws Exception {
        final Site site = new Site().start();
        try {
            final App app = (App) RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            final String alex = site.addAccount("Alex");
            site.addAccount("Steve");
            app.getSettings().setServerAddress(site.url);
            app.getSettings().setCookie(cookie(app, site, "Steve"));
            app.getSettings().setBlockedPlayers(Collections.singletonList(alex));
            // Alex is in the voice chat from another device.
            final OkHttpClient http = new OkHttpClient();
            final JSONObject t = new JSONObject(http.newCall(new Request.Builder().url(site.url + "/api/ticket")
                    .header("Cookie", "wv_session=" + cookie(app, site, "Alex")).post(RequestBody.create(new byte[0])).build()).execute().body().string());
            final WebSocket other = http.newWebSocket(new Request.Builder().url(t.getString("wsUrl") + "?ticket=" + t.getString("ticket")).build(), new WebSocketListener() {});
            Robolectric.buildService(VoiceService.class, new Intent(app, VoiceService.class)).create().startCommand(0, 1);
            waitFor(() -> find(s, "Liberar") != null && find(s, "Alex") != null);
            click(s, "Liberar");
            waitFor(() -> find(s, "Liberar") == null);
            assertTrue(app.getSettings().blockedPlayers().isEmpty());
            engine.disconnect();
            other.close(1000, null);
            waitFor(() -> site.players().isEmpty());
        } finally {
            site.close();
        }
    }

    private static String cookie(App app, Site site, String name) {
        return ((SessionLogin) ((HttpSuccessResult) app.api.login(site.url, site.issueCode(name), false)).value).cookie;
    }

    @Test
    public void audioSettingsSaveAndReload() {
        publish(new ServerState(), Collections.emptyList());
        assertNull(find(s, "Volume geral"));
        click(s, "Configurações de áudio");
        drag("Volume geral", 750);
        assertEquals(1.5F, prefs().getFloat("outputVolume", 0), 0.01F);
        drag("Ganho do mic", 500);
        assertEquals(1.5F, prefs().getFloat("micGain", 0), 0.01F);
        drag("Limiar de voz", 500);
        assertEquals(-45.0F, prefs().getFloat("vadThreshold", 0), 0.1F);
        assertEquals(-45.0F, engine.vadState.threshold, 0.1F);
        final String[][] switches = {{"Cancelamento de eco", "echo"}, {"Supressão de ruído", "noise"}, {"Ganho automático", "agc"},
                {"Modo chamada (necessário para ouvir com o jogo aberto; pode abaixar o som do jogo)", "callMode"},
                {"Áudio 3D (direção e distância)", "spatial"},
                {"Anti-microfonia (sem fone: trava o mic e abaixa os outros quando alguém fala perto)", "antiFeedback"}};
        for (String[] sw : switches) {
            click(s, sw[0]);
            assertFalse(sw[1], prefs().getBoolean(sw[1], true));
        }
        // Push-to-talk hides the threshold and shows the hold-to-talk box.
        click(s, "Apertar para falar (em vez de detecção de voz)");
        assertEquals("ptt", prefs().getString("activation", null));
        assertNull(find(s, "Limiar de voz"));
        final View box = (View) find(s, "Segure para falar").getParent();
        touch(box, MotionEvent.ACTION_DOWN);
        assertTrue(engine.pttActive);
        assertNotNull(find(s, "Falando\u2026"));
        touch(box, MotionEvent.ACTION_UP);
        assertNotNull(find(s, "Segure para falar"));
    }

    @Test
    public void micTestTogglesLoopback() {
        publish(new ServerState(), Collections.emptyList());
        click(s, "Configurações de áudio");
        click(s, "Testar microfone");
        assertTrue(engine.loopback);
        assertNotNull(find(s, "Teste de microfone (só você ouve)"));
        click(s, "Parar teste de microfone");
        assertFalse(engine.loopback);
    }
}
