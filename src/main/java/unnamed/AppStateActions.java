package unnamed;

import dev.ralvizo.webvoice.app.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** kind 2: the mic test button turns the loopback test on or off. */
public final class AppStateActions implements Function0 {
    public final int kind;
    public final App app;
    public final VoiceUiState state;

    public AppStateActions(int kind, App app, VoiceUiState state) {
        this.kind = kind;
        this.app = app;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        app.getEngine().setTesting(!state.testing);
        return Unit.INSTANCE;
    }
}
