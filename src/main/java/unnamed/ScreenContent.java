/*
 * Builds the main screen from three inputs read on every recomposition: the engine's state flow,
 * the activity's deep-link state and the updater's state. g picks the single content block shown
 * below the update card and controls the camera's lifetime. qr opens the camera while the scanner
 * is shown with camera permission, and g closes it on the first recomposition where that stops.
 * Every button is an Act whose id is routed through act. login makes its network call on a new
 * thread and posts the result back to the UI thread through a ConnectionStateUpdater.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;
import dev.ralvizo.webvoice.app.voice.VoiceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The main screen (kind 0): the update card on top, then the session while the engine runs, the
 * link/QR login card while a link waits, the login without a saved session, else the connect
 * screen. Its UI state lives in these fields, made once per activity.
 */
public final class ScreenContent implements ad0 {
    public final MainActivity activity;
    public final int kind;
    public final App app;
    public final VoiceClient engine;
    /**
     * Main-thread coroutine scope handed to the login's ConnectionStateUpdater.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    // Login: the typed (or linked) code and site, the QR scanner, and the login in progress.
    public final MutableState code = States.mutableOf("");
    /**
     * Starts from the saved server address; a deep link without a site also falls back to it.
     */
    public final MutableState site;
    public final MutableState scannerOpen = States.mutableOf(Boolean.FALSE);
    public final MutableState running = States.mutableOf(Boolean.FALSE);
    public final MutableState title = States.mutableOf(null);
    public final MutableState subtitle = States.mutableOf(null);
    public final MutableState statusState = States.mutableOf(null);
    public final MutableState detailState = States.mutableOf(null);
    /**
     * Last link whose fields were copied. It is compared by reference, so a link is applied only
     * once, and typing after that is not overwritten on the next recomposition.
     */
    public DeepLink shownLink;
    /**
     * Non-null only while qr keeps the scanner running; g closes and clears it otherwise.
     */
    public CameraFeed camera;
    /**
     * Set when "Conectar" had to ask for the microphone. connectScreen clears it and starts the
     * service once the permission is found granted.
     */
    public boolean pendingConnect;

    // Audio settings, loaded from the saved preferences.
    public final MutableState expanded = States.mutableOf(Boolean.FALSE);
    public final FloatState volume;
    public final FloatState micGain;
    public final FloatState voiceThreshold;
    public final MutableState pushToTalk;
    public final MutableState echoCancel;
    public final MutableState noiseSuppression;
    public final MutableState autoGain;
    public final MutableState callMode;
    public final MutableState spatialAudio;
    public final MutableState antiFeedback;
    /**
     * Slider state per member uuid, created the first time a player is shown and kept across
     * recompositions.
     */
    public final Map<String, FloatState> playerVolumes = new HashMap<>();

    /**
     * Reads settings once: volume and mic gain default to 1.0 and every switch defaults to on.
     * Push-to-talk is on only when "activation" holds "ptt"; the default "vad" leaves it off.
     */
    public ScreenContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.app = (App) activity.getApplication();
        this.engine = app.getEngine();
        VoiceSettings settings = app.getSettings();
        SharedPreferences prefs = settings.prefs;
        site = States.mutableOf(settings.serverAddress());
        volume = new FloatState(prefs.getFloat("outputVolume", 1.0F));
        micGain = new FloatState(prefs.getFloat("micGain", 1.0F));
        voiceThreshold = new FloatState(settings.vadThreshold());
        pushToTalk = States.mutableOf("ptt".equals(prefs.getString("activation", "vad")));
        echoCancel = States.mutableOf(prefs.getBoolean("echo", true));
        noiseSuppression = States.mutableOf(prefs.getBoolean("noise", true));
        autoGain = States.mutableOf(prefs.getBoolean("agc", true));
        callMode = States.mutableOf(prefs.getBoolean("callMode", true));
        spatialAudio = States.mutableOf(prefs.getBoolean("spatial", true));
        antiFeedback = States.mutableOf(prefs.getBoolean("antiFeedback", true));
    }

    @Override
    public final Object g(Object composerArg, Object changed) {
        ComposerScope c = (ComposerScope) composerArg;
        VoiceUiState state = (VoiceUiState) engine.stateFlow.getValue();
        DeepLink link = (DeepLink) activity.deepLinkState.getValue();
        // A new link (from the start intent, onNewIntent or a QR Code) fills the card's fields once.
        if (link != shownLink) {
            shownLink = link;
            // A null link only resets shownLink; the fields keep their current values.
            if (link != null) {
                code.setValue(link.code != null ? link.code : "");
                site.setValue(link.site != null ? link.site : app.getSettings().serverAddress());
                detailState.setValue(null);
            }
        }
        // Only the plain login branch can set this, so leaving that branch closes the camera on
        // the same recomposition.
        boolean scanning = false;
        updateCard(c);
        if (state.running) {
            session(c, state);
        } else if (link != null) {
            TextHelpers.statusText("Entrar com o link", TextColors.primary, null, c, 0, 0);
            loginForm(c, true);
            button(c, 7, new Act(this, 5));
        } else if (app.getSettings().cookie() == null) {
            if (state.fatal != null) {
                TextHelpers.statusText(state.fatal, ButtonStyles.alertColor, null, c, 0, 0);
            }
            // The site field is shown only when no server address is saved.
            loginForm(c, app.getSettings().serverAddress().isEmpty());
            scanning = qr(c);
        } else {
            connectScreen(c, state);
        }
        if (!scanning && camera != null) {
            camera.close();
            camera = null;
        }
        return Unit.INSTANCE;
    }

    private void loginForm(ComposerScope c, boolean withSite) {
        TextFields.field(c, "Código do /voz", code);
        if (withSite) {
            TextFields.field(c, "Site", site);
        }
        // While a login runs, its progress text replaces any earlier error detail.
        if ((Boolean) running.getValue()) {
            text(c, "Entrando\u2026", VoiceColors.hintText);
        } else if (detailState.getValue() != null) {
            TextHelpers.statusText((String) detailState.getValue(), ButtonStyles.alertColor, null, c, 0, 0);
        }
        // Ids 0 and 1 both reach login, with create false and true respectively.
        button(c, 20, new Act(this, 0));
        button(c, 21, new Act(this, 1));
    }

    /** The QR entries, or the scanner card; true while the camera analyses frames. */
    private boolean qr(ComposerScope c) {
        if (!(Boolean) scannerOpen.getValue()) {
            button(c, 2, new Act(this, 2));
            button(c, 3, new Act(this, 3));
            return false;
        }
        // Checked on every recomposition, so once permission is granted through act 4, the next
        // recomposition opens the camera.
        boolean allowed = activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (allowed) {
            // The camera opens once and is reused for as long as the scanner stays shown.
            if (camera == null) {
                camera = CameraFeed.open(this::analyze);
            }
            text(c, "Aponte a câmera para o QR Code.", VoiceColors.hintText);
        } else {
            // Without permission a button asks for it; the gallery and close buttons below are
            // shown either way.
            button(c, 5, new Act(this, 4));
        }
        button(c, 6, new Act(this, 3));
        button(c, 7, new Act(this, 6));
        // true only with permission, which is what makes g keep the camera open.
        return allowed;
    }

    /** One camera frame: a login QR Code closes the scanner and fills the link card. */
    private boolean analyze(android.graphics.Bitmap frame) {
        // A null result or any text without the "webvoice:" prefix returns false, leaving the
        // scanner as it is.
        String text = IndexedRunnable.decode(frame);
        if (text == null || !text.startsWith("webvoice:")) {
            return false;
        }
        // Closing the scanner and opening the link both go through runOnUiThread.
        activity.runOnUiThread(() -> {
            scannerOpen.setValue(Boolean.FALSE);
            IndexedRunnable.open(activity, text);
        });
        return true;
    }

    private void connectScreen(ComposerScope c, VoiceUiState state) {
        // The microphone was just allowed after a tap on "Conectar": go on with it.
        if (pendingConnect && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            pendingConnect = false;
            activity.startForegroundService(new Intent(activity, VoiceService.class));
        }
        String name = app.getSettings().prefs.getString("playerName", null);
        if (name != null) {
            TextHelpers.statusText(name, TextColors.primary, null, c, 0, 0);
        }
        // A fatal error takes the place of the ordinary error, so at most one is shown.
        String problem = state.fatal != null ? state.fatal : state.error;
        if (problem != null) {
            TextHelpers.statusText(problem, ButtonStyles.alertColor, null, c, 0, 0);
        }
        button(c, -1, new Act(this, 7));
        new VoiceChatContent(15).invoke(null, c, 6);
        button(c, 18, new Act(this, 8));
        button(c, 19, new Act(this, 9));
    }

    private void session(ComposerScope c, VoiceUiState state) {
        // Any status other than these three is shown as disconnected.
        String status = state.status == ConnectionState.OPEN ? "Conectado"
                : state.status == ConnectionState.RECONNECTING ? "Reconectando\u2026"
                : state.status == ConnectionState.CONNECTING ? "Conectando\u2026" : "Desconectado";
        TextHelpers.statusText(status, TextColors.primary, null, c, 0, 0);
        if (state.statusDetail != null) {
            text(c, state.statusDetail, VoiceColors.hintText);
        }
        if (state.error != null) {
            TextHelpers.statusText(state.error, ButtonStyles.alertColor, null, c, 0, 0);
        }
        ServerState server = state.server;
        if (server != null) {
            if (server.adminMuted) {
                new VoiceChatContent(14).invoke(null, c, 6);
            }
            if (server.serverDeafened) {
                new VoiceChatContent(22).invoke(null, c, 6);
            }
            if (server.serverMuted) {
                new VoiceChatContent(23).invoke(null, c, 6);
            }
        }
        // Server-reported flags win when the server state is known; otherwise the engine's local
        // flags are used.
        boolean muted = server != null ? server.micMuted : engine.micMuted;
        boolean deafened = server != null ? server.deafened : engine.deafened;
        new VoiceControlsContent(state, (Boolean) pushToTalk.getValue(), app, engine, muted, deafened).g(c, 0);
        players(c, state.players);
        new AudioSettingsContent(engine, app, state, expanded, volume, micGain, pushToTalk, voiceThreshold, echoCancel, noiseSuppression, autoGain,
                callMode, spatialAudio, antiFeedback).invoke(c, 0);
        button(c, 17, new Act(this, 10));
    }

    private void players(ComposerScope c, List players) {
        // With no players, a single placeholder is shown instead of the list.
        if (players.isEmpty()) {
            new VoiceChatContent(16).invoke(null, c, 6);
            return;
        }
        for (Object item : players) {
            PlayerEntry entry = (PlayerEntry) item;
            // A speaking player is marked before the name.
            String label = (entry.speaking ? "\ud83d\udd0a " : "") + entry.member.name;
            // A blocked player gets plain text and a button (act 11) that calls SettingsAction
            // kind 1 with false, and no slider.
            if (entry.blocked) {
                text(c, label, VoiceColors.hintText);
                button(c, 24, new Act(this, 11, entry));
                continue;
            }
            // The state is created only the first time a uuid is seen, so later changes in
            // entry.volume do not reset a slider the user has moved.
            FloatState level = playerVolumes.computeIfAbsent(entry.member.uuid, uuid -> new FloatState(entry.volume));
            // Range 0 to 2 with a percent label, e.g. 1.375 is shown as 138%. Moving the slider
            // writes level, and act 12 sends level's current value through SettingsAction kind 0.
            SettingsWidgets.sliderRow(label, level.getFloatValue(), new ValueRange(0.0F, 2.0F),
                    CommonFunctions.roundToInt(level.getFloatValue() * 100.0F) + "%", new FloatStateSetters(level, 0), new Act(this, 12, entry), c, 0);
        }
    }

    private void updateCard(ComposerScope c) {
        UpdateManager updater = app.getUpdater();
        Object s = updater.state.getValue();
        UpdateRequest u = updater.currentUpdate();
        // No card when there is no update or one is already installing.
        if (u == null || s instanceof UpdateInstalling) {
            return;
        }
        // Mandatory updates never get a dismiss button (act 14).
        boolean optional = !u.getMandatory();
        if (s instanceof UpdateDownloading) {
            text(c, "Baixando a versão " + u.getVersionName() + "\u2026", TextColors.primary);
            if (optional) {
                button(c, 10, new Act(this, 14));
            }
        } else if (s instanceof UpdatePermissionRequired) {
            text(c, "Para instalar a versão " + u.getVersionName() + ", permita que o app instale atualizações.", TextColors.primary);
            button(c, 11, new Act(this, 15));
            if (optional) {
                button(c, 10, new Act(this, 14));
            }
        } else if (s instanceof UpdateFailed) {
            TextHelpers.statusText(((UpdateFailed) s).getMessage(), ButtonStyles.alertColor, null, c, 0, 0);
            // Retry restarts the download (act 13); act 16 carries the update so act can open its
            // URL.
            button(c, 12, new Act(this, 13));
            button(c, 13, new Act(this, 16, u));
            if (optional) {
                button(c, 8, new Act(this, 14));
            }
        } else {
            text(c, "Nova versão disponível: " + u.getVersionName(), TextColors.primary);
            button(c, 9, new Act(this, 13));
            if (optional) {
                button(c, 8, new Act(this, 14));
            }
        }
    }

    /**
     * Maps each Act id to its effect; arg is used only by ids 11, 12 and 16.
     */
    private void act(int id, Object arg) {
        switch (id) {
            case 0:
            case 1:
                login(id == 1);
                break;
            case 2:
                scannerOpen.setValue(Boolean.TRUE);
                break;
            case 3:
                activity.launcher.launch("image/*");
                break;
            case 4:
                // The camera request uses request code 1; the microphone request in id 7 uses 2.
                activity.requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
                break;
            case 5:
                new MainActivityTask(activity, 5).invoke();
                break;
            case 6:
                scannerOpen.setValue(Boolean.FALSE);
                break;
            case 7:
                // Without microphone permission, the connect is deferred through pendingConnect.
                // On Android 13 and later, the notification permission is asked for in the same
                // request.
                if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    pendingConnect = true;
                    activity.requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS}
                            : new String[] {Manifest.permission.RECORD_AUDIO}, 2);
                } else {
                    activity.startForegroundService(new Intent(activity, VoiceService.class));
                }
                break;
            case 8:
                engine.logout();
                Recomposer.request();
                break;
            case 9:
                new MainActivityTask(activity, 6).invoke();
                // Runs the same task as id 10, then closes the activity.
                activity.finish();
                break;
            case 10:
                new MainActivityTask(activity, 6).invoke();
                break;
            case 11:
                new SettingsAction(engine, (PlayerEntry) arg, 1).invoke(false);
                break;
            case 12:
                PlayerEntry entry = (PlayerEntry) arg;
                // The uuid's entry exists because players created it before drawing this player's
                // slider.
                new SettingsAction(engine, entry, 0).invoke(playerVolumes.get(entry.member.uuid).getFloatValue());
                break;
            case 13:
                app.getUpdater().startDownload();
                break;
            case 14:
                app.getUpdater().dismiss();
                break;
            case 15:
                new MainActivityTask(activity, 7).invoke();
                break;
            // Only id 16 reaches here, with an UpdateRequest as arg; its URL is handed to
            // whichever app handles ACTION_VIEW.
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UpdateRequest) arg).getUrl())));
                break;
        }
    }

    /** "Entrar" or "Criar e entrar": the site checks the code on a thread; a session is saved, then the card closes. */
    private void login(boolean create) {
        // A second tap while a login runs does nothing.
        if ((Boolean) running.getValue()) {
            return;
        }
        // Both values are trimmed and captured before the thread starts, so edits made during the
        // request do not affect it.
        String where = ((String) site.getValue()).trim();
        String typed = ((String) code.getValue()).trim();
        // The completion handler is built on the calling thread and later run on the UI thread.
        ConnectionStateUpdater done = new ConnectionStateUpdater(running, title, subtitle, scope, statusState, detailState, app, new MainActivityTask(activity, 5));
        running.setValue(Boolean.TRUE);
        new Thread(() -> {
            // Blocking network call, kept off the main thread.
            HttpResult result = app.api.login(where, typed, create);
            ConnectionInfo info;
            // On success, the address, player name and cookie are saved and the typed code is
            // cleared. Any other result is cast to HttpErrorResult, and its message is passed on.
            if (result instanceof HttpSuccessResult) {
                SessionLogin session = (SessionLogin) ((HttpSuccessResult) result).value;
                VoiceSettings settings = app.getSettings();
                settings.setServerAddress(where);
                settings.prefs.edit().putString("playerName", session.name).apply();
                settings.setCookie(session.cookie);
                code.setValue("");
                info = new ConnectionInfo(session.name, null);
            } else {
                info = new ConnectionInfo(null, ((HttpErrorResult) result).message);
            }
            // Both outcomes reach the handler on the UI thread as a ConnectionInfo holding either
            // a name or an error message.
            activity.runOnUiThread(() -> done.invoke(info));
        }).start();
    }

    /**
     * Plain text in the given color; every other text option is left at its default.
     */
    private static void text(ComposerScope c, String s, long color) {
        TextWidgets.text(s, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262138);
    }

    /** A full-width button whose label is VoiceChatContent's kind. */
    private static void button(ComposerScope c, int label, Function0 onClick) {
        // Full-width and always enabled; the label content is a composable lambda keyed by label.
        SharedFunctions.button(onClick, SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), true, null, null, null, null,
                SharedFunctions.composableLambda(label, new VoiceChatContent(label), c), c, 805306416, 0);
    }

    /** A click on this screen: id picks what happens, arg is its subject. */
    private static final class Act implements Function0 {
        /**
         * The screen whose act receives this click.
         */
        private final ScreenContent screen;
        private final int id;
        /**
         * Subject of the action; null for ids that need none.
         */
        private final Object arg;

        Act(ScreenContent screen, int id) {
            this(screen, id, null);
        }

        Act(ScreenContent screen, int id, Object arg) {
            this.screen = screen;
            this.id = id;
            this.arg = arg;
        }

        @Override
        public Object invoke() {
            screen.act(id, arg);
            return Unit.INSTANCE;
        }
    }
}
