/*
 * Drives the login and connect screens of MainActivity against a running Site, typing into fields
 * found by hint and pressing buttons by text. Login results are checked in the saved settings:
 * cookie, server address and player name. Robolectric only records started services, so after the
 * connect button the test builds VoiceService itself from the recorded intent. Every test
 * disconnects the engine and closes the server afterwards, so no socket outlives it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.click;
import static unnamed.TestSupport.find;
import static unnamed.TestSupport.hinted;
import static unnamed.TestSupport.waitFor;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;
import dev.ralvizo.webvoice.app.voice.VoiceService;
import site.Site;

/** Logging in with the code from /voz and connecting, as the user does it on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VoiceScreenTest {
    private Site site;
    private App app;
    private View root;

    @Before
    public void setUp() throws Exception {
        site = new Site().start();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The engine is disconnected before the server shuts down, so its session ends with a
        // normal close rather than a failure.
        app.getEngine().disconnect();
        site.close();
    }

    private void launch() {
        root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
    }

    /**
     * Each call opens a new activity, so the fields start empty.
     */
    private void login(String code, String button) {
        launch();
        hinted(root, "Site").setText(site.url);
        hinted(root, "Código do /voz").setText(code);
        click(root, button);
    }

    private String cookie() {
        return app.getSettings().cookie();
    }

    /**
     * After login the connect screen shows. Sair da conta returns to login with the code field
     * emptied.
     */
    @Test
    public void entrarSavesTheSessionAndShowsConnect() {
        site.addAccount("Steve");
        login(site.issueCode("Steve"), "Entrar");
        waitFor(() -> find(root, "Conectar ao chat de voz") != null);
        assertNotNull(cookie());
        assertEquals(site.url, app.getSettings().serverAddress());
        assertEquals("Steve", app.getSettings().prefs.getString("playerName", null));
        click(root, "Sair da conta");
        waitFor(() -> find(root, "Entrar") != null);
        assertEquals("", hinted(root, "Código do /voz").getText().toString());
    }

    /**
     * The code is issued for a name with no account, so only Criar e entrar can succeed.
     */
    @Test
    public void criarEntrarCreatesTheAccount() {
        login(site.issueCode("Alex"), "Criar e entrar");
        waitFor(() -> find(root, "Conectar ao chat de voz") != null);
        assertNotNull(cookie());
    }

    /**
     * A code that was never issued is rejected by the site, and its error text is shown unchanged.
     */
    @Test
    public void unknownCodeShowsTheSiteErrorOnLogin() {
        login("123", "Entrar");
        waitFor(() -> find(root, "Código inválido ou expirado. Gere outro com /voz.") != null);
        assertNotNull(find(root, "Entrar"));
        assertNull(cookie());
    }

    /**
     * An empty code is refused on the device: the server sees zero requests.
     */
    @Test
    public void emptyCodeIsRefusedWithoutARequest() {
        login("", "Entrar");
        waitFor(() -> find(root, "Digite o código do /voz.") != null);
        assertEquals(0, site.server.getRequestCount());
    }

    @Test
    public void sairDaContaClearsTheCookie() {
        // A saved cookie makes the screen open logged in, showing Sair da conta.
        app.getSettings().setCookie("abc");
        launch();
        click(root, "Sair da conta");
        waitFor(() -> find(root, "Entrar") != null);
        assertNull(cookie());
    }

    /** Clicks "Conectar ao chat de voz" and runs the service the screen started. */
    private ServiceController<VoiceService> connect(String cookie) {
        app.getSettings().setServerAddress(site.url);
        app.getSettings().setCookie(cookie);
        // With RECORD_AUDIO already granted, the connect button starts the service instead of
        // asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        launch();
        click(root, "Conectar ao chat de voz");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VoiceService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and startId 1; the STOP intent later reuses this controller with startId 2.
        return Robolectric.buildService(VoiceService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void conectarShowsTheSessionAndDesconectarEndsIt() {
        site.addAccount("Steve");
        // Logs in through the api rather than the screen, to get a valid cookie before connecting.
        SessionLogin login = (SessionLogin) ((HttpSuccessResult) app.api.login(site.url, site.issueCode("Steve"), false)).value;
        ServiceController<VoiceService> service = connect(login.cookie);
        assertEquals("voice", shadowOf(service.get()).getLastForegroundNotification().getChannelId());
        // Waits for three things: the Conectado status, a measured rtt, and the empty-list
        // message. The site leaves each player out of its own list, and this is the only client.
        waitFor(() -> find(root, "Conectado") != null && ((VoiceUiState) app.getEngine().stateFlow.getValue()).rttMs != null
                && find(root, "Ninguém no chat de voz por perto. Quem entrar pelo mod, app ou site aparece aqui.") != null);
        assertEquals("Steve", ((VoiceUiState) app.getEngine().stateFlow.getValue()).server.playerName);
        click(root, "Desconectar");
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("dev.ralvizo.webvoice.STOP", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        // Close code 1000 means the client ended the socket normally.
        waitFor(() -> site.closeCode == 1000 && find(root, "Conectar ao chat de voz") != null);
        assertEquals(ConnectionState.CLOSED, ((VoiceUiState) app.getEngine().stateFlow.getValue()).status);
    }

    @Test
    public void refusedSessionEndsOnLoginWithItsMessage() {
        // The site knows no session for this cookie and answers the ticket request with 401. The
        // app then clears the cookie, shows the expiry message on the login screen and stops the
        // service.
        ServiceController<VoiceService> service = connect("forgotten");
        waitFor(() -> find(root, "Sua sessão expirou. Gere um novo código com /voz.") != null && find(root, "Entrar") != null);
        assertNull(cookie());
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
    }
}
