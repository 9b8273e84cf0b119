/*
 * Builds a coroutine block that passes one fling velocity to the node's dispatcher as a post-fling
 * event and ignores the velocity it returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Reports the velocity as consumed when [reverse] is set, otherwise as available.
internal fun nestedFling(
    reverse: Boolean,
    node: NestedScrollingNode,
    velocity: Velocity,
): suspend CoroutineScope.() -> Unit = {
    val dispatcher = node.nestedScrollDispatcher
    if (!reverse) {
        dispatcher.dispatchFling(Velocity(0L), velocity)
    } else {
        dispatcher.dispatchFling(velocity, Velocity(0L))
    }
}
