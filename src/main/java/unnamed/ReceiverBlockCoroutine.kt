/*
 * Runs an i11 action once against a ce1 receiver as a coroutine with a single suspension point, in
 * one of three variants picked by caseIndex. g makes a fresh copy through o and calls q with Unit.
 * q calls action.a once at label 0 and returns the suspension marker if it suspends; when resumed
 * at label 1, it finishes with Unit. Variant 0 wraps the receiver in de1 before the call, while
 * variants 1 and 2 pass the receiver itself.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ReceiverBlockCoroutine : dz1, ad0 {

    var label = 0
    val caseIndex: Int
    val receiver: ce1
    val action: i11

    /**
     * Always produces variant 0; it is the only constructor that sets caseIndex without a
     * caller-supplied value.
     */
    constructor(
        receiver: ce1,
        action: i11,
        completion: bw?
    ) : super(2, completion) {
        caseIndex = 0
        this.receiver = receiver
        this.action = action
    }

    /**
     * caseIndex comes from the caller; o uses this constructor only for variants 1 and 2.
     */
    constructor(
        action: i11,
        receiver: ce1,
        completion: bw?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.action = action
        this.receiver = receiver
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val scope = p1 as lx?
        val completion = p2 as bw
        return when (caseIndex) {
            0 -> (o(completion, scope) as ReceiverBlockCoroutine).q(unit)
            1 -> (o(completion, scope) as ReceiverBlockCoroutine).q(unit)
            else -> (o(completion, scope) as ReceiverBlockCoroutine).q(unit)
        }
    }

    /**
     * Ignores value, unlike the pointer coroutines; the copy keeps receiver and action and starts
     * again at label 0.
     */
    override fun o(completion: bw, value: Any?): bw {
        return when (caseIndex) {
            0 -> ReceiverBlockCoroutine(receiver, action, completion)
            1 -> ReceiverBlockCoroutine(action, receiver, completion, 1)
            else -> ReceiverBlockCoroutine(action, receiver, completion, 2)
        }
    }

    override fun q(result: Any?): Any? {
        // Stays Unit on a direct finish and on a label 1 resume; only the suspension marker or the
        // c.u path's null replaces it.
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    // Label 1 resume means action.a has already run, so only result is checked
                    // before q returns Unit.
                    if (state == 1) {
                        ks0.y(result)
                    } else {
                        c.u("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ks0.y(result)
                    // the first variant hands the action a wrapper around the receiver
                    val source = de1(receiver)
                    label = 1
                    // The suspension marker is passed up unchanged; a direct return leaves outcome
                    // as Unit.
                    if (action.a(source, this) === suspended) {
                        outcome = suspended
                    }
                }
            }

            // Same steps as the else branch: both pass the unwrapped receiver to action.a.
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ks0.y(result)
                    } else {
                        c.u("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ks0.y(result)
                    label = 1
                    if (action.a(receiver, this) === suspended) {
                        outcome = suspended
                    }
                }
            }

            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ks0.y(result)
                    } else {
                        c.u("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ks0.y(result)
                    label = 1
                    if (action.a(receiver, this) === suspended) {
                        outcome = suspended
                    }
                }
            }
        }
        return outcome
    }
}
