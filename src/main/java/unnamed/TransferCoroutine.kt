/*
 * Builds pointer-input blocks for gesture detection. The first waits for a down in the initial
 * pass and hands it to awaitGesture. The second follows a single tap: it consumes the down and the
 * up, and drives the press state through coroutines launched on the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Waits for the first down in the initial pass and hands the rest of the gesture over.
internal fun firstDownGesture(
    owner: GestureOwner,
    target: GestureTarget,
    source: GestureSource,
    sink: GestureSink,
    extra: GestureExtra,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(false, PointerEventPass.Initial)
    awaitGesture(down, owner, target, source, sink, extra)
}

// Each press callback is launched only after the reset job has run.
internal fun tapGesture(
    scope: CoroutineScope,
    onPress: suspend PressGestureState.(Offset) -> Unit,
    onTap: (Offset) -> Unit,
    pressState: PressGestureState,
): suspend AwaitPointerEventScope.() -> Unit = {
    val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressState.reset() }
    val down = awaitFirstDown()
    down.consume()
    if (onPress !== NoPressGesture) {
        // The NoPressGesture check compares by identity, so only that exact instance skips the
        // press callback.
        scope.launchAwaitingReset(resetJob) { onPress(pressState, down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    if (up == null) {
        // A null from the wait means the gesture ended without a usable up, so the press is
        // cancelled and onTap is never called.
        scope.launchAwaitingReset(resetJob) { pressState.cancel() }
    } else {
        up.consume()
        // The up is consumed before release so other handlers see it as already taken.
        scope.launchAwaitingReset(resetJob) { pressState.release() }
        onTap(up.position)
    }
}
