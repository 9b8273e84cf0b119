package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** kind 7: the hold-to-talk box talks while a finger is down on it. */
public final class HoldToTalkHandler implements PointerInputEventHandler {
    public final VoiceClient client;
    public final int kind;

    public HoldToTalkHandler(VoiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            client.setPttActive(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            client.setPttActive(false);
        }
        return true;
    }
}
