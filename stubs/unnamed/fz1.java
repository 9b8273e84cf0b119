// Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput: a touch listener.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * key is ignored here, unlike Compose pointerInput, which restarts the handler when the key
 * changes.
 */
public final class fz1 { public static yz0 a(yz0 m, Object key, PointerInputEventHandler handler) { return new UiModifier(m, v -> v.setOnTouchListener(handler)); } }
