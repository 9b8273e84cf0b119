/*
 * Coroutine block that ends the press held in pressState. It builds de1 from the press when
 * released is true, otherwise be1, emits it through interactionSource, and then clears the state.
 * pendingState carries the state across the suspension, and label 1 resumes only to clear it. With
 * no source the press is still cleared, and with no press nothing happens.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateUpdater(
    @JvmField val pressState: g21,
    @JvmField val released: Boolean,
    @JvmField val interactionSource: i11?,
    completion: bw?
) : dz1(2, completion), ad0 {

    @JvmField
    var pendingState: g21? = null

    @JvmField
    var label: Int = 0

    override fun g(scope: Any?, completion: Any?): Any? {
        return (o(completion as bw, scope) as StateUpdater).q(Unit)
    }

    override fun o(completion: bw?, value: Any?): bw {
        return StateUpdater(pressState, released, interactionSource, completion)
    }

    override fun q(result: Any?): Any? {
        val current = label
        val state: g21
        if (current != 0) {
            if (current != 1) {
                c.u("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            state = pendingState!!
            ks0.y(result)
            state.value = null
        } else {
            ks0.y(result)
            state = pressState
            val press = state.value as ce1?
            if (press != null) {
                val interaction: rn0 = if (released) de1(press) else be1(press)
                val source = interactionSource
                if (source != null) {
                    pendingState = state
                    label = 1
                    val outcome = source.a(interaction, this)
                    val suspended = COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached when emission finished without suspending or no source exists; the
                // suspended path clears the state in the label 1 branch instead.
                state.value = null
            }
        }
        return Unit
    }
}
