package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestSupport.click;
import static unnamed.TestSupport.find;
import static unnamed.TestSupport.idle;
import static unnamed.TestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;
import dev.ralvizo.webvoice.app.voice.VoiceService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import site.Site;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {
    private final Site site = new Site();

    @After
    public void stop() throws Exception {
        site.close();
    }

    static View screen(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    static SharedPreferences prefs() {
        return ((App) RuntimeEnvironment.getApplication()).getSettings().prefs;
    }

    /** The text field whose hint is this. */
    static EditText field(View root, String hint) {
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final EditText e = field(((ViewGroup) root).getChildAt(i), hint);
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void deepLinkFillsCardCancelClearsAndLoginClosesIt() throws Exception {
        site.start();
        site.addAccount("Alex");
        final Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("webvoice://login?site=" + Uri.encode(site.url) + "&code=111111"));
        final ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup();
        final View s = screen(c.get());
        assertEquals("111111", field(s, "Código do /voz").getText().toString());
        assertEquals(site.url, field(s, "Site").getText().toString());
        click(s, "Cancelar");
        assertNull(c.get().deepLinkState.getValue());
        assertNotNull(find(s, "Ler QR Code com a câmera"));

        final String code = site.issueCode("Alex");
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("webvoice://login?site=" + Uri.encode(site.url) + "&code=" + code)));
        idle();
        assertEquals(code, field(s, "Código do /voz").getText().toString());
        click(s, "Entrar");
        waitFor(() -> c.get().deepLinkState.getValue() == null);
        assertNotNull(prefs().getString("cookie", null));
        assertNotNull(find(s, "Conectar ao chat de voz"));
    }

    @Test
    public void connectAsksForMicThenStartsServiceAndSairLeaves() {
        prefs().edit().putString("cookie", "abc").putString("site", "http://127.0.0.1:9").apply();
        final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View s = screen(a);
        click(s, "Conectar ao chat de voz");
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        assertNull(shadowOf(a).getNextStartedService());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.onRequestPermissionsResult(2, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(VoiceService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());

        click(s, "Sair");
        assertEquals("dev.ralvizo.webvoice.STOP", shadowOf(a).getNextStartedService().getAction());
        assertTrue(a.isFinishing());
    }
}
