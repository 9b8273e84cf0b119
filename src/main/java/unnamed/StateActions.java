package unnamed;

import kotlin.Unit;

/** kind 10: flips a Boolean state (the audio settings header opens and closes the section). */
public final class StateActions implements ActionCallback {
    public final MutableState state;
    public final int kind;

    public StateActions(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
