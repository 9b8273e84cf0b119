/*
 * Coroutine block that packs x and y into one Long and passes it, with node.I0, to ao1.b,
 * suspending while that call does. g creates a fresh copy through o and starts it with Unit. In q,
 * label 0 makes the call and label 1 only resumes after it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PositionUpdater(
    @JvmField val node: eo1,
    @JvmField val x: Float,
    @JvmField val y: Float,
    completion: bw?
) : dz1(2, completion), ad0 {

    @JvmField
    var label: Int = 0

    override fun g(scope: Any?, completion: Any?): Any? {
        return (o(completion as bw, scope) as PositionUpdater).q(Unit)
    }

    override fun o(completion: bw?, value: Any?): bw {
        return PositionUpdater(node, x, y, completion)
    }

    override fun q(result: Any?): Any? {
        val current = label
        if (current != 0) {
            if (current != 1) {
                c.u("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ks0.y(result)
        } else {
            ks0.y(result)
            // x in the high 32 bits, y in the low 32 bits
            val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            // The label is set before the call, so a resume returns Unit.
            label = 1
            val outcome = ao1.b(node.I0, offset, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
