package unnamed;

import dev.ralvizo.webvoice.app.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A slider let go: saves kind 0 the output volume, 1 the mic gain, 2 the voice threshold, then reloads the engine. */
public final class FloatSettingCommits implements Function0 {
    public final VoiceClient client;
    public final App app;
    public final FloatState state;
    public final int kind;

    public FloatSettingCommits(VoiceClient client, App app, FloatState state, int kind) {
        this.client = client;
        this.app = app;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String key = kind == 0 ? "outputVolume" : kind == 1 ? "micGain" : "vadThreshold";
        app.getSettings().prefs.edit().putFloat(key, state.getFloatValue()).apply();
        // Volume, gain and threshold are pushed into the live objects; no audio rebuild.
        client.reloadSettings(false);
        return Unit.INSTANCE;
    }
}
