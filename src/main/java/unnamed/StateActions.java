/*
 * Flips the Boolean held in a MutableState each time it is invoked. The stored kind takes no part
 * in the flip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** kind 10: flips a Boolean state (the audio settings header opens and closes the section). */
public final class StateActions implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateActions(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The state must hold a Boolean; a null value fails on unboxing.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
