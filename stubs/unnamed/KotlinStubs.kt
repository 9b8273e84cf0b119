// Stand-in: compile-only shell of a library internal.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class b5 : n81 {
    abstract fun I(session: ad0): Nothing
    abstract fun getPlacementScope(): jb1
    abstract fun q(b: Boolean)
    abstract fun getSemanticsOwner(): Owner
    interface Owner { fun a(): Any? }
}

interface AwaitPointerEventScope {
    suspend fun awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange
    suspend fun waitForUpOrCancellation(pass: PointerEventPass): PointerInputChange?
    suspend fun awaitGesture(down: PointerInputChange, o: GestureOwner, t: GestureTarget, s: GestureSource, k: GestureSink, e: GestureExtra)
}

val NoPressGesture: suspend PressGestureState.(Offset) -> Unit = {}

fun CoroutineScope.launchAwaitingReset(job: Job, block: suspend CoroutineScope.() -> Unit): Job = TODO()
