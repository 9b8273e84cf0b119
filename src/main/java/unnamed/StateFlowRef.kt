/*
 * Wraps a MutableStateFlow by delegation and adds a set-or-compare call that Java code can reach.
 * StateFlows.create builds one from Java.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The engine's and the updater's state: a MutableStateFlow, plus the set-or-compare calls their Java code makes. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowRef<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** Sets [value] when [expect] is null, else compares and sets. */
    @Suppress("UNCHECKED_CAST")
    fun update(expect: Any?, value: T): Boolean = if (expect == null) { this.value = value; true } else compareAndSet(expect as T, value)

    /**
     * Same call as update under a second name.
     */
    fun updateState(expect: Any?, value: T) = update(expect, value)
}

object StateFlows {
    @JvmStatic
    fun <T> create(initial: T) = StateFlowRef(initial)
}
