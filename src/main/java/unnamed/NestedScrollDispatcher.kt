/*
 * Routes fling velocities to the node reached through the parent connection, and supplies a
 * coroutine scope for effects caused by scrolling. Pre-fling goes only to that parent node;
 * post-fling goes to the fallback node when there is no parent node.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches nested scroll events.
 * Holds a state that is used to call callbacks of [NestedScrollNode]'s.
 */
class NestedScrollDispatcher {
    var parentConnection: NestedScrollNode? = null
    var fallbackConnection: NestedScrollNode? = null
    /**
     * Reads scope on every call, so a scope assigned later is picked up unless the provider itself
     * is replaced.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }
    var scope: CoroutineScope? = null

    /**
     * Yields zero velocity when the connection or its parent node is missing; the fallback node is
     * not used here.
     */
    suspend fun dispatchPreFling(available: Velocity): Velocity =
        parentConnection?.parentNode?.onPreFling(available)
            ?: Velocity(0L)

    // Falls back to the last known node only while no parent node is attached.
    suspend fun dispatchFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        return if (parentConnection?.parentNode == null) {
            fallbackConnection?.onPostFling(consumed, available) ?: Velocity(0L)
        } else {
            parentConnection?.parentNode?.onPostFling(consumed, available) ?: Velocity(
                0L,
            )
        }
    }

    /**
     * Returns the scope that was associated with this [NestedScrollDispatcher].
     * This scope can be used to perform UI tasks based on the effects produced by scrolling.
     */
    val coroutineScope: CoroutineScope
        get() = checkNotNull(scopeProvider()) {
            "in order to access nested coroutine scope you need to attach " +
                "dispatcher to the `Modifier.nestedScroll` first."
        }
}
