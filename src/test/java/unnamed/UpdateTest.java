/*
 * Runs the app's update flow end to end under Robolectric against Site, whose unknown paths serve
 * whatever UpdateFiles has published. Each test publishes a release with a versionCode, a name,
 * APK bytes and a mandatory flag, opens MainActivity with the server address saved, and asserts on
 * visible Portuguese texts found through TestSupport. The updater's coroutine scope is read to
 * wait until a check has settled, and its state flow is written to set up installer broadcasts.
 * After each test the published files are cleared and the server is shut down.
 */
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
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.view.View;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import site.Site;
import site.UpdateFiles;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateTest {
    /**
     * Must equal the app's package: status broadcasts are aimed at it, and APKs built with another
     * package fail the check.
     */
    private static final String PKG = "dev.ralvizo.webvoice.app";
    private final Site site = new Site();
    /**
     * Robolectric gives each test a fresh application, so the updater and its saved postponements
     * do not carry over between tests.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final UpdateManager updater = app.getUpdater();
    private ActivityController<MainActivity> screen;
    private View root;

    @After
    public void stop() throws Exception {
        // Clears published releases so the next test starts with nothing on offer.
        UpdateFiles.clear();
        site.close();
    }

    /** A real APK of this package and versionCode, built by aapt from a bare manifest. */
    static byte[] apk(String pkg, int versionCode) throws Exception {
        // Writes a manifest that holds only a package and a versionCode, then has aapt package it
        // against framework-res.apk at a fixed path. aapt must be on the PATH and that file must
        // exist, otherwise start() throws or the exit-code assertion fails. inheritIO sends aapt's
        // output to the test log.
        final File dir = Files.createTempDirectory("apk").toFile();
        final File manifest = new File(dir, "AndroidManifest.xml");
        Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pkg
                + "\" android:versionCode=\"" + versionCode + "\"><application/></manifest>");
        final File out = new File(dir, "a.apk");
        final Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", out.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return Files.readAllBytes(out.toPath());
    }

    /** Saves the site as a login does, then opens the app. */
    private void open() throws Exception {
        site.start();
        // The address is saved before setup(), so the check the activity makes when it comes up
        // already goes to this site.
        app.getSettings().setServerAddress(site.url);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        root = screen.get().findViewById(android.R.id.content);
    }

    /** Leaves the app and comes back, optionally after the minutes given. */
    private void resume(long minutes) {
        // Moves the Robolectric clock that the updater's 30-minute check interval is measured on.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes));
        screen.pause().resume();
        // The check is done when only the updater's collector is left running.
        final Job job = JobKt.getJob(updater.scope.getCoroutineContext());
        // When resume starts no check, for example inside the interval, the count is already 1 and
        // this returns at once.
        waitFor(() -> SequencesKt.count(job.getChildren()) <= 1);
    }

    /**
     * Depois remembers the offered version. A later check that finds the same versionCode keeps
     * the card hidden, and only a higher versionCode brings it back.
     */
    @Test
    public void newerVersionIsOfferedAndDepoisHidesItUntilANewerOne() throws Exception {
        UpdateFiles.publish(2, "1.1", apk(PKG, 2), false);
        open();
        waitFor(() -> find(root, "Atualizar") != null);
        assertNotNull(find(root, "Nova versão disponível: 1.1"));
        click(root, "Depois");
        assertNull(find(root, "Atualizar"));

        // Within 30 minutes the same site is not asked again.
        final int asked = site.server.getRequestCount();
        resume(10);
        assertEquals(asked, site.server.getRequestCount());
        // Later it is, but the postponed version stays hidden.
        resume(31);
        // Ten minutes after the first check falls inside the 30-minute interval; 31 more bring the
        // total to 41, which is past it, so exactly one new request follows.
        assertEquals(asked + 1, site.server.getRequestCount());
        assertNull(find(root, "Atualizar"));
        // A newer version brings the card back.
        UpdateFiles.publish(3, "1.2", apk(PKG, 3), false);
        // These 31 minutes count from the check made at minute 41, so another check runs and finds
        // versionCode 3.
        resume(31);
        waitFor(() -> find(root, "Nova versão disponível: 1.2") != null);
    }

    /**
     * Without permission to install unknown apps, the download stops at a Permitir prompt.
     * Permitir opens the system settings page for this package, and coming back with the
     * permission sends the verified APK to a PackageInstaller session.
     */
    @Test
    public void atualizarDownloadsAsksPermissionThenInstalls() throws Exception {
        UpdateFiles.publish(2, "1.1", apk(PKG, 2), false);
        open();
        waitFor(() -> find(root, "Atualizar") != null);
        click(root, "Atualizar");
        waitFor(() -> find(root, "Permitir") != null);

        click(root, "Permitir");
        // getNextStartedActivity removes the recorded intent from the queue, so later calls see
        // only newer ones.
        final Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        assertEquals("package:" + PKG, settings.getDataString());

        // Back from the settings with the permission: the verified APK goes to the installer.
        final List<Boolean> finished = new ArrayList<>();
        // The callback is registered before the resume that starts the install, so onFinished
        // cannot be missed.
        final PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        installer.registerSessionCallback(new PackageInstaller.SessionCallback() {
            public void onCreated(int id) {}
            public void onBadgingChanged(int id) {}
            public void onActiveChanged(int id, boolean active) {}
            public void onProgressChanged(int id, float progress) {}
            public void onFinished(int id, boolean success) { finished.add(success); }
        });
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Pause and resume imitate returning from the settings screen; the permission is checked
        // again on resume.
        screen.pause().resume();
        waitFor(() -> !finished.isEmpty());
        assertTrue(finished.get(0));
        assertNull(find(root, "Permitir"));
    }

    /**
     * Three checks on the downloaded file, each with its own message: bytes that are not an APK,
     * an APK whose versionCode (1) is below the announced one (2), and an APK of another package.
     */
    @Test
    public void badOlderOrForeignApkFailsWithItsMessage() throws Exception {
        UpdateFiles.publish(2, "1.1", "not an apk".getBytes(), false);
        open();
        waitFor(() -> find(root, "Atualizar") != null);
        click(root, "Atualizar");
        waitFor(() -> find(root, "O arquivo baixado não é um APK válido.") != null);

        UpdateFiles.publish(2, "1.1", apk(PKG, 1), false);
        // Retrying downloads version 2 again, which now gives a well-formed but older APK.
        click(root, "Tentar de novo");
        waitFor(() -> find(root, "O APK do site é mais antigo que o anunciado no latest.json.") != null);

        // A newer release (Robolectric keeps a parsed APK per path, so it gets its own file).
        UpdateFiles.publish(3, "1.2", apk("org.example.other", 3), false);
        // Advancing 31 minutes lets a new check find versionCode 3 before Atualizar is pressed.
        resume(31);
        click(root, "Atualizar");
        waitFor(() -> find(root, "O APK do site é de outro app (org.example.other).") != null);

        click(root, "Baixar pelo navegador");
        final Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser fallback opens the release's APK address on the site, whose file name
        // carries the versionCode.
        assertEquals(site.url + "/webvoice-3.apk", browser.getDataString());
    }

    /** Delivers an installer status to the app's receiver, as the session's PendingIntent does. */
    private void status(int status, String message, Intent confirm) {
        // Each call first puts the updater into UpdateInstalling for version 2, so every status
        // starts from the same state whatever the previous call left.
        updater.state.setValue(new UpdateInstalling(new UpdateRequest(2, "1.1", "http://127.0.0.1/webvoice-2.apk", false)));
        // setPackage makes the broadcast explicit so it reaches the app's own receiver; the idle
        // afterwards runs that receiver.
        app.sendBroadcast(new Intent(PKG + ".UPDATE_STATUS").setPackage(PKG)
                .putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, message)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        idle();
    }

    private String failure() {
        // Throws ClassCastException, and so fails the test, when the state is not UpdateFailed.
        return ((UpdateFailed) updater.state.getValue()).getMessage();
    }

    /**
     * The numbers are PackageInstaller status codes: -1 pending user action, 0 success, 3 aborted,
     * 4 invalid, 5 conflict, 6 storage and 7 incompatible.
     */
    @Test
    public void eachInstallerStatusGivesItsState() {
        final Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // With a confirmation intent, the app starts it with FLAG_ACTIVITY_NEW_TASK and stays in
        // UpdateInstalling while the user decides; without one, the update fails.
        status(-1, null, confirm);
        final Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(confirm.getAction(), started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(updater.state.getValue() instanceof UpdateInstalling);
        status(-1, null, null);
        assertEquals("O Android não abriu a confirmação da instalação.", failure());
        status(0, null, null);
        assertEquals(UpdateInstalled.INSTANCE, updater.state.getValue());
        // Conflict (5) and incompatible (7) both give the same message about the update being
        // signed with another key.
        status(3, null, null);
        assertTrue(updater.state.getValue() instanceof UpdateAborted);
        status(5, null, null);
        assertTrue(failure().contains("assinado com outra chave"));
        status(7, null, null);
        assertTrue(failure().contains("assinado com outra chave"));
        status(6, null, null);
        assertEquals("Sem espaço no aparelho para instalar a atualização.", failure());
        // For other failures the installer's own message is appended after a fixed prefix.
        status(4, "x", null);
        assertEquals("A instalação falhou: x", failure());
    }

    @Test
    public void packageReplacedPostsTheNoticeOnce() {
        // The version waiting to be installed is saved under key "pending" in the update
        // preferences, which is where the replaced-package receiver looks for it.
        app.getSharedPreferences("webvoice-update", 0).edit().putString("pending", "1.2").commit();
        // Posting notifications needs this runtime permission from API 33 on, and the test runs at
        // 35.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(PKG));
            idle();
        }
        final List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two replace broadcasts give one notification, so the first one consumes the pending
        // version.
        assertEquals(1, posted.size());
        assertEquals("WebVoice atualizado para a versão 1.2", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("updates", posted.get(0).getChannelId());
    }

    /**
     * Publishing with the mandatory flag set removes the Depois button, and a direct call to
     * dismiss() leaves the card in place.
     */
    @Test
    public void mandatoryUpdateCannotBePostponed() throws Exception {
        UpdateFiles.publish(2, "1.1", apk(PKG, 2), true);
        open();
        waitFor(() -> find(root, "Atualizar") != null);
        assertNull(find(root, "Depois"));
        updater.dismiss();
        idle();
        assertNotNull(find(root, "Atualizar"));
    }
}
