/*
 * Runs two suspendable pointer bodies with one state-machine class, chosen by the constructor that
 * built it: the (Long, ji1) constructor sets caseIndex 0 and the ad1 constructor sets caseIndex 1.
 * g copies the instance through o with the given scope and runs q with Unit. q uses label to
 * continue after its single suspension point. Case 0 reports an i20 value (Drag, Up or Cancel)
 * after awaiting k30.c, and case 1 returns the first awaited ad1 whose b has reached a deadline.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PointerDragCoroutine : xj1, ad0 {
    var label = 0
    var scope: Any? = null
    val caseIndex: Int
    /**
     * In case 0 this holds the argument passed to k30.c. In case 1 it is overwritten with the
     * deadline before each suspension, so the resume path can read it back.
     */
    var longValue: Long = 0L
    val captured: Any?

    constructor(arg: Long, receiver: ji1, completion: bw?) : super(completion) {
        caseIndex = 0
        longValue = arg
        captured = receiver
    }

    /**
     * Leaves longValue at 0; case 1 assigns its deadline before ever reading it.
     */
    constructor(receiver: ad1, completion: bw?) : super(completion) {
        caseIndex = 1
        captured = receiver
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val pointerScope = p1 as iz1?
        val completion = p2 as bw
        return when (caseIndex) {
            0 -> (o(completion, pointerScope) as PointerDragCoroutine).q(unit)
            else -> (o(completion, pointerScope) as PointerDragCoroutine).q(unit)
        }
    }

    /**
     * Only case 0 copies longValue; a case 1 copy starts at 0 and works out its deadline again on
     * its first run.
     */
    override fun o(completion: bw, value: Any?): bw {
        val target = captured
        return when (caseIndex) {
            0 -> {
                val created = PointerDragCoroutine(longValue, target as ji1, completion)
                created.scope = value
                created
            }
            else -> {
                val created = PointerDragCoroutine(target as ad1, completion)
                created.scope = value
                created
            }
        }
    }

    override fun q(result: Any?): Any? {
        val target = captured
        var outcome: Any? = null
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                val dragState = target as ji1
                val state = label
                val pointerScope: iz1
                var change: Any? = result
                // Label 1 resume: change keeps result, the value k30.c produced.
                if (state != 0) {
                    if (state != 1) {
                        c.u("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    pointerScope = scope as iz1
                    ks0.y(result)
                } else {
                    ks0.y(result)
                    pointerScope = scope as iz1
                    val argument = longValue
                    val callback = u(dragState, 20)
                    scope = pointerScope
                    label = 1
                    val awaited = k30.c(pointerScope, argument, callback, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                    change = awaited
                }
                // Drag requires a non-null change and a masked dragState.R that differs from the
                // fixed constant; in any other case, the outcome depends on the last ad1 in
                // pointerScope.V.j0.a.
                if ((change as ad1?) != null && (dragState.R and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    outcome = i20.Drag
                } else {
                    val last = wq.k0(pointerScope.V.j0.a) as ad1?
                    if (js0.i(last)) {
                        last!!.a()
                        outcome = i20.Up
                    } else {
                        outcome = i20.Cancel
                    }
                }
                outcome
            }

            else -> {
                val state = label
                val deadline: Long
                val pointerScope: iz1
                var change: ad1
                if (state != 0) {
                    if (state != 1) {
                        c.u("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // On resume, the deadline is read back from longValue, saved before
                    // suspending, because locals do not survive the suspension.
                    deadline = longValue
                    pointerScope = scope as iz1
                    ks0.y(result)
                    change = result as ad1
                    // A resumed change already at or past the deadline is returned at once; an
                    // earlier one sends q back into the loop to await again.
                    if (change.b >= deadline) {
                        return change
                    }
                } else {
                    ks0.y(result)
                    pointerScope = scope as iz1
                    val startTime = (target as ad1).b
                    pointerScope.e()
                    // wait for a change at least 40 units after the initial one
                    deadline = 40L + startTime
                }
                // Awaits q02.b until a change has b >= deadline. For example, a start b of 100
                // gives a deadline of 140: changes at 120 and 139 are skipped, and 140 is
                // returned.
                do {
                    scope = pointerScope
                    // Stored on every pass so the deadline is still available when q is resumed at
                    // label 1.
                    longValue = deadline
                    label = 1
                    val awaited = q02.b(pointerScope, this, 3)
                    if (awaited === suspended) {
                        return suspended
                    }
                    change = awaited as ad1
                } while (change.b < deadline)
                outcome = change
                outcome
            }
        }
    }
}
