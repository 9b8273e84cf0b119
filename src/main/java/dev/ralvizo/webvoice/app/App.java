/*
 * Builds the app-wide objects once per process when the Application is created: the settings, one
 * shared OkHttpClient, and the HTTP, voice and update services built on that client. They are
 * exposed through public fields and getters. It also registers the two notification channels,
 * "voice" and "updates", that other code posts to.
 */
package dev.ralvizo.webvoice.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.AppSettings;
import unnamed.AudioRouting;
import unnamed.Downloader;
import unnamed.HttpCallFactory;
import unnamed.UpdateManager;
import unnamed.UpdateSource;
import unnamed.VoiceClient;

public final class App extends Application {
    public AppSettings settings;
    public HttpCallFactory api;
    public VoiceClient engine;
    public UpdateManager updater;

    @Override
    public void onCreate() {
        super.onCreate();

        // This must be assigned first, because the VoiceClient below reads it through
        // getSettings() and would receive null if this line moved after that.
        settings = new AppSettings(this);

        // Um único cliente HTTP, com os tempos em segundos convertidos para ms.
        final OkHttpClient.Builder config = new OkHttpClient.Builder();
        config.connectTimeout(8L, TimeUnit.SECONDS);
        config.readTimeout(15L, TimeUnit.SECONDS);
        config.pingInterval(20L, TimeUnit.SECONDS);
        // All four consumers share this one client, so they share its connection pool and its 8 s
        // connect, 15 s read and 20 s ping settings.
        final OkHttpClient client = config.build();

        api = new HttpCallFactory(client);
        engine = new VoiceClient(getSettings(), api, client, new AudioRouting(getSystemService(AudioManager.class)));
        updater = new UpdateManager(this, new Downloader(client), new UpdateSource(this, client));

        // Um canal silencioso e sem badge: é só o aviso de que o chat está
        // ativo.
        final NotificationManager nm = getSystemService(NotificationManager.class);
        final NotificationChannel voice = new NotificationChannel("voice", "Chat de voz", NotificationManager.IMPORTANCE_LOW);
        voice.setDescription("Mantém o chat de voz ativo enquanto você joga");
        voice.setShowBadge(false);
        nm.createNotificationChannel(voice);

        // Canal separado, em tom normal, para o aviso pós-atualização.
        final NotificationChannel updates = new NotificationChannel("updates", "Atualizações", NotificationManager.IMPORTANCE_DEFAULT);
        updates.setDescription("Aviso de que o app foi atualizado");
        // The "updates" id must match the one UpdateReceiver uses when it announces an installed
        // version.
        nm.createNotificationChannel(updates);
    }

    public final AppSettings getSettings() {
        return settings;
    }

    public final VoiceClient getEngine() {
        return engine;
    }

    public final UpdateManager getUpdater() {
        return updater;
    }
}
