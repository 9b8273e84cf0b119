// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler: under the View stand-in it is a touch listener.
package androidx.compose.ui.input.pointer;

/**
 * Compose's real PointerInputEventHandler has a suspending handler run in a PointerInputScope, not
 * a touch callback.
 */
public interface PointerInputEventHandler extends android.view.View.OnTouchListener {}
