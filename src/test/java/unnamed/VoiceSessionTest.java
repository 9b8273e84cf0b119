/*
 * Starts VoiceService directly with a real session cookie and follows the engine's state while
 * Site refuses tickets or drops sockets. setUp grants the microphone permission and logs in
 * through the api, so each test begins able to connect. Each test ends by disconnecting the
 * engine.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.waitFor;

import android.Manifest;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.voice.VoiceService;
import site.Site;

/** How the voice service copes with refused tickets and lost sockets, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VoiceSessionTest {
    private Site site;
    private App app;

    @Before
    public void setUp() throws Exception {
        site = new Site().start();
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.getSettings().setServerAddress(site.url);
        site.addAccount("Steve");
        SessionLogin login = (SessionLogin) ((HttpSuccessResult) app.api.login(site.url, site.issueCode("Steve"), false)).value;
        app.getSettings().setCookie(login.cookie);
    }

    @After
    public void tearDown() throws Exception {
        app.getEngine().disconnect();
        site.close();
    }

    private VoiceUiState state() {
        return (VoiceUiState) app.getEngine().stateFlow.getValue();
    }

    private void start() {
        Robolectric.buildService(VoiceService.class, new Intent(app, VoiceService.class)).create().startCommand(0, 1);
    }

    /**
     * "has_mod" is answered with 409 and is fatal. The 1.5 s sleep is longer than the largest
     * first retry delay (1000 ms plus 25%, 1250), so a second ticket request would have shown up;
     * the cookie is kept.
     */
    @Test
    public void hasModEndsWithoutRetry() throws Exception {
        site.refuseTickets("has_mod");
        start();
        waitFor(() -> !state().running && state().fatalReason == CloseReason.HAS_MOD);
        Thread.sleep(1500);
        assertEquals(1, site.ticketRequests);
        assertNotNull(app.getSettings().cookie());
    }

    @Test
    public void offlinePlayerIsRetriedUntilInGame() {
        // "offline" is answered with 503 and retried. Accepting tickets again lets the next retry
        // open the socket.
        site.refuseTickets("offline");
        start();
        waitFor(() -> state().status == ConnectionState.RECONNECTING
                && "Você não está no servidor. Entre no jogo — o app reconecta sozinho.".equals(state().statusDetail));
        site.refuseTickets(null);
        waitFor(() -> state().status == ConnectionState.OPEN);
        assertTrue(site.ticketRequests >= 2);
    }

    @Test
    public void droppedSocketReconnects() {
        start();
        // One player on the site means the server side of the socket is open as well.
        waitFor(() -> state().status == ConnectionState.OPEN && site.players().size() == 1);
        site.dropSockets();
        waitFor(() -> state().status == ConnectionState.RECONNECTING);
        waitFor(() -> state().status == ConnectionState.OPEN && site.players().size() == 1);
        // Tickets work only once, so the reconnect needs a second one: one for the first
        // connection and one after the drop.
        assertEquals(2, site.ticketRequests);
    }
}
