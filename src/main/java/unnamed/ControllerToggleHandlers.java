package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** kind 0 3D audio, kind 1 anti-feedback: saved through the engine's settings, read live, so no reload. */
public final class ControllerToggleHandlers implements Function1 {
    public final VoiceClient client;
    public final MutableState state;
    public final int kind;

    public ControllerToggleHandlers(VoiceClient client, MutableState state, int kind) {
        this.client = client;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean on = (Boolean) value;
        state.setValue(on);
        client.settings.prefs.edit().putBoolean(kind == 0 ? "spatial" : "antiFeedback", on).apply();
        return Unit.INSTANCE;
    }
}
