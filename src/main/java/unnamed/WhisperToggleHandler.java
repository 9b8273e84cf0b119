/*
 * Handles a click on the whisper chip by asking the engine for the opposite of the whisper flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** kind 1: the "Sussurro" chip flips whisper from the state it was drawn with. */
public final class WhisperToggleHandler implements Function0 {
    public final int kind;
    public final VoiceClient client;
    public final VoiceUiState state;

    public WhisperToggleHandler(int kind, VoiceClient client, VoiceUiState state) {
        this.kind = kind;
        this.client = client;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Uses the state captured when the chip was drawn, not the engine's current one.
        client.setWhisper(!state.whisper);
        return Unit.INSTANCE;
    }
}
