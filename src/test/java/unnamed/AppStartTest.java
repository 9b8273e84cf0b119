/*
 * Starts the app under Robolectric and checks that its startup builds settings, engine and updater
 * and creates both notification channels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dev.ralvizo.webvoice.app.App;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppStartTest {
    @Test
    public void startBuildsEngineUpdaterAndChannels() {
        final App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getSettings());
        assertNotNull(app.getEngine());
        assertNotNull(app.getUpdater());
        final NotificationManager nm = app.getSystemService(NotificationManager.class);
        final NotificationChannel voice = nm.getNotificationChannel("voice");
        // The voice channel must be low importance and must not show a badge; the updates channel
        // only has to exist.
        assertEquals(NotificationManager.IMPORTANCE_LOW, voice.getImportance());
        assertFalse(voice.canShowBadge());
        assertTrue(nm.getNotificationChannel("updates") != null);
    }
}
