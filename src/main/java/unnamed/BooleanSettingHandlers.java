package unnamed;

import android.content.SharedPreferences;

import dev.ralvizo.webvoice.app.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A settings switch: kind 0 automatic gain, 1 call mode, 2 push-to-talk (the "activation" mode),
 * 3 echo cancelling, 4 noise suppression. Saves the choice, then reloads the engine.
 */
public final class BooleanSettingHandlers implements Function1 {
    public final VoiceClient client;
    public final App app;
    public final MutableState state;
    public final int kind;

    public BooleanSettingHandlers(VoiceClient client, App app, MutableState state, int kind) {
        this.client = client;
        this.app = app;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean on = (Boolean) value;
        state.setValue(on);
        SharedPreferences.Editor editor = app.getSettings().prefs.edit();
        switch (kind) {
            case 0: editor.putBoolean("agc", on); break;
            case 1: editor.putBoolean("callMode", on); break;
            case 2: editor.putString("activation", on ? "ptt" : "vad"); break;
            case 3: editor.putBoolean("echo", on); break;
            default: editor.putBoolean("noise", on); break;
        }
        editor.apply();
        // The mic effects and call mode live in the audio objects, so those need a rebuild; the
        // activation mode is read on every frame.
        client.reloadSettings(kind != 2);
        return Unit.INSTANCE;
    }
}
