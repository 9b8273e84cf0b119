/*
 * Exercises VoiceSocketClient and the login parsing directly, without the screen, by reaching
 * package-visible fields of the application's engine. A client built from the engine's config, api
 * and callback lets the tests call scheduleReconnect and dispatch, then read the state flow the
 * engine publishes. Each test shuts down the schedulers of the clients it made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dev.ralvizo.webvoice.app.App;

/** The rules the session rests on: reconnect backoff, server frames, the login cookie. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VoiceRulesTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    private VoiceSocketClient client() {
        return new VoiceSocketClient(app.engine.clientConfig, app.api, "http://127.0.0.1:9", "x", app.engine.callback);
    }

    /**
     * Each base is one attempt, in order. The scheduled delay must lie within 25% of the base,
     * with 50 ms of extra slack below for the time that passes before getDelay reads it, so base
     * 1000 accepts 701 to 1249 ms. Cancelling keeps the task from firing.
     */
    private static void assertBackoff(VoiceSocketClient client, boolean offline, double... bases) {
        for (double base : bases) {
            client.scheduleReconnect(offline, "m");
            long delay = client.reconnectTask.getDelay(TimeUnit.MILLISECONDS);
            client.reconnectTask.cancel(false);
            assertTrue(base + " -> " + delay, delay > base * 0.75 - 50 && delay < base * 1.25);
        }
    }

    @Test
    public void backoffIsLinearWhileOfflineElseExponentialAndStopsWhenClosed() {
        VoiceSocketClient offline = client();
        // Offline attempts grow by 600 ms up to 3000. Online attempts double from 1000, and 8000
        // doubled would be 16000, so the fifth and sixth are capped at 15000.
        assertBackoff(offline, true, 600, 1200, 1800, 2400, 3000, 3000);
        VoiceSocketClient other = client();
        assertBackoff(other, false, 1000, 2000, 4000, 8000, 15000, 15000);
        assertEquals(ConnectionState.RECONNECTING, ((VoiceUiState) app.engine.stateFlow.getValue()).status);
        // Once closed, scheduleReconnect neither replaces the task nor counts an attempt, so
        // retryCount stays at the six made above.
        other.closed = true;
        Future last = other.reconnectTask;
        other.scheduleReconnect(false, "m");
        assertSame(last, other.reconnectTask);
        assertEquals(6, other.retryCount);
        offline.scheduler.shutdownNow();
        other.scheduler.shutdownNow();
    }

    private static byte[] op(String json) {
        byte[] text = json.getBytes(StandardCharsets.UTF_8);
        // Frame type 5 followed by the UTF-8 JSON text, the form dispatch reads for server ops.
        return ByteBuffer.allocate(text.length + 1).put((byte) 5).put(text).array();
    }

    @Test
    public void serverFramesReachTheEngine() {
        VoiceClient engine = app.engine;
        VoiceSocketClient client = client();
        // The lowercase name comes out first even though its code point is higher, so the players
        // list is not in plain code-point order. The speaking flag of the player with id 7 carries
        // over.
        client.dispatch(op("{\"op\":\"players\",\"players\":[{\"id\":7,\"uuid\":\"u7\",\"name\":\"Zoe\",\"speaking\":true},{\"id\":3,\"uuid\":\"u3\",\"name\":\"ana\"}]}"));
        assertEquals("u7", engine.userIds.get(7));
        VoiceUiState state = (VoiceUiState) engine.stateFlow.getValue();
        assertEquals("ana", ((PlayerEntry) state.players.get(0)).member.name);
        assertTrue(((PlayerEntry) state.players.get(1)).speaking);

        // Range 20 becomes the engine's maxDistance, and the name is saved as playerName in the
        // settings.
        client.dispatch(op("{\"op\":\"state\",\"serverMuted\":true,\"range\":20,\"name\":\"Zoe\"}"));
        state = (VoiceUiState) engine.stateFlow.getValue();
        assertTrue(state.server.serverMuted);
        assertEquals(20f, engine.maxDistance, 0f);
        assertEquals("Zoe", app.getSettings().prefs.getString("playerName", null));

        client.dispatch(op("{\"op\":\"blocked\",\"uuids\":[\"u3\"]}"));
        state = (VoiceUiState) engine.stateFlow.getValue();
        assertTrue(((PlayerEntry) state.players.get(0)).blocked);

        // Type 6 carries a big-endian double of milliseconds taken 30 ms in the past; rtt is now
        // minus that value, so it is at least 30.
        client.dispatch(ByteBuffer.allocate(9).put((byte) 6).putDouble(System.nanoTime() / 1e6 - 30).array());
        assertTrue(((VoiceUiState) engine.stateFlow.getValue()).rttMs >= 30);

        // A truncated type-2 frame and broken JSON must both be dropped without throwing.
        client.dispatch(new byte[] {2, 0});
        client.dispatch(op("{not json"));
        client.scheduler.shutdownNow();
    }

    /**
     * The session cookie's value is taken from the wv_session entry, between "wv_session=" and the
     * first ';', while other cookies are ignored. If that entry is missing, the result is a 500
     * error carrying the site message.
     */
    @Test
    public void loginTakesTheSessionCookieValue() throws Exception {
        Map<String, String> cookies = new LinkedHashMap<>();
        cookies.put("theme", "theme=dark");
        cookies.put("wv_session", "wv_session=abc; Path=/; HttpOnly");
        JSONObject body = new JSONObject().put("name", "Steve");
        SessionLogin login = (SessionLogin) ((HttpSuccessResult) new TaskDispatcher(2).invoke(new ApiResponse(200, cookies), body)).value;
        assertEquals("abc", login.cookie);
        assertEquals("Steve", login.name);

        cookies.remove("wv_session");
        HttpErrorResult missing = (HttpErrorResult) new TaskDispatcher(2).invoke(new ApiResponse(200, cookies), body);
        assertEquals(500, missing.status);
        assertEquals("O site não devolveu a sessão.", missing.message);
    }
}
