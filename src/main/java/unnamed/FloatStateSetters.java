package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A slider's live value: every kind just sets the float state while the finger moves. */
public final class FloatStateSetters implements Function1 {
    public final FloatState state;
    public final int kind;

    public FloatStateSetters(FloatState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setFloatValue(((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
