/*
 * Draws the mic test button's label as a composable lambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** kind 3: the mic test button's label, which follows whether the test runs. */
public final class VoiceUiContent implements Function3 {
    public final VoiceUiState state;
    public final int kind;

    public VoiceUiContent(VoiceUiState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The label follows state.testing as captured when this lambda was made, so it changes
        // only when the content is drawn again with a newer state.
        TextWidgets.text(state.testing ? "Parar teste de microfone" : "Testar microfone", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (ComposerScope) composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
