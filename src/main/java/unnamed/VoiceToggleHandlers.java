package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Chip clicks that flip one engine flag: kind 0 the mic (mute), kind 1 the headset (deafen). */
public final class VoiceToggleHandlers implements Function0 {
    /**
     * Each click asks the engine for the opposite of flag.
     */
    public final VoiceClient client;
    /**
     * The mic or headset state as it was when the chip was drawn; the click asks for its opposite.
     */
    public final boolean flag;
    public final int kind;

    public VoiceToggleHandlers(VoiceClient client, boolean flag, int kind) {
        this.client = client;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            client.setMuted(!flag);
        } else {
            client.setDeafened(!flag);
        }
        return Unit.INSTANCE;
    }
}
