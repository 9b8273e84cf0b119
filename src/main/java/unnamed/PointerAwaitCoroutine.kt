/*
 * Runs one of four suspendable pointer-handling bodies as a hand-written state machine, picking
 * the body by caseIndex and the type of captured to match. g builds a fresh instance through o,
 * which copies captured and caseIndex and stores the given scope value, then starts it by calling
 * q with Unit. q reads label to decide where to continue: 0 is the first entry, 1 and 2 are the
 * points after each suspending call, and any other value takes the c.u path and returns null.
 * Before every suspending call q saves scope and sets label, so a later q call with the awaited
 * value picks up at the right step.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Four bodies are selected by caseIndex, and captured's type depends on it: q6, Function1, ow or dc2.
 * scope keeps the pointer scope across suspensions.
 */
class PointerAwaitCoroutine : xj1, ad0 {

    /**
     * Set just before each suspending call, to 1 or 2, so that the resumed q call knows which
     * awaited value result holds; a value its case does not handle sends q to the c.u path.
     */
    var label = 0
    /**
     * Cases 1 and 3 set this to null before their last suspension, because their label 2 resume
     * path reads only result.
     */
    var scope: Any? = null
    val caseIndex: Int
    val captured: Any?

    constructor(captured: Any?, completion: bw?, caseIndex: Int) : super(completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * p1 becomes the new instance's scope; every case creates the instance and calls q the same
     * way, but case 2 discards q's return value and reports COROUTINE_SUSPENDED instead.
     */
    override fun g(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val pointerScope = p1 as iz1?
        val completion = p2 as bw
        return when (caseIndex) {
            0 -> (o(completion, pointerScope) as PointerAwaitCoroutine).q(unit)
            1 -> (o(completion, pointerScope) as PointerAwaitCoroutine).q(unit)
            2 -> {
                (o(completion, pointerScope) as PointerAwaitCoroutine).q(unit)
                COROUTINE_SUSPENDED
            }
            else -> (o(completion, pointerScope) as PointerAwaitCoroutine).q(unit)
        }
    }

    /**
     * Returns a new instance rather than reusing this one, so each run starts at label 0 with its
     * own scope; each cast of captured fails with ClassCastException if its type does not match
     * caseIndex.
     */
    override fun o(completion: bw, value: Any?): bw {
        val target = captured
        return when (caseIndex) {
            0 -> {
                val created = PointerAwaitCoroutine(target as q6?, completion, 0)
                created.scope = value
                created
            }
            1 -> {
                val created = PointerAwaitCoroutine(target as Function1<Any?, Any?>?, completion, 1)
                created.scope = value
                created
            }
            2 -> {
                val created = PointerAwaitCoroutine(target as ow?, completion, 2)
                created.scope = value
                created
            }
            else -> {
                val created = PointerAwaitCoroutine(target as dc2?, completion, 3)
                created.scope = value
                created
            }
        }
    }

    /**
     * In every case, label 0 means a fresh start, where result is passed to ks0.y and the first
     * suspending call is made; on a resumed call, result is the value the last suspending call
     * produced.
     */
    override fun q(result: Any?): Any? {
        val unit = Unit
        val pass = uc1.Main
        val suspended = COROUTINE_SUSPENDED
        val target = captured
        return when (caseIndex) {
            // Case 0 tracks one pointer in selection. It awaits a first change from q02.b and
            // copies that change's a and c into h and b, then loops over events until one has no
            // change with d set, at which point it sets h to -1 and returns Unit.
            0 -> {
                val selection = target as q6
                val state = label
                val pointerScope: iz1
                var event: Any?
                if (state == 2) {
                    pointerScope = scope as iz1
                    ks0.y(result)
                    event = result
                } else {
                    val down: Any?
                    if (state != 0) {
                        if (state != 1) {
                            c.u("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1 resume: result is the ad1 that the suspended q02.b call
                        // produced.
                        pointerScope = scope as iz1
                        ks0.y(result)
                        down = result
                    } else {
                        ks0.y(result)
                        pointerScope = scope as iz1
                        scope = pointerScope
                        // label is set to 1 before the call so that, if it suspends, the later q
                        // call treats result as that call's ad1.
                        label = 1
                        down = q02.b(pointerScope, this, 2)
                        if (down === suspended) {
                            return suspended
                        }
                    }
                    // Seeds the tracked id h and the value b from the first change, so the loop
                    // below has an id to look for.
                    val change = down as ad1
                    selection.h = change.a
                    selection.b = change.c
                    scope = pointerScope
                    label = 2
                    // label 2 makes a resumed call go straight into the loop with result as the
                    // event.
                    event = pointerScope.a(pass, this)
                    if (event === suspended) {
                        return suspended
                    }
                }
                do {
                    // keep only the changes that are flagged
                    val changes = (event as tc1).a
                    // Keeps the changes in their original order, copying only those whose d flag
                    // is set.
                    val pressed = ArrayList<Any?>(changes.size)
                    val size = changes.size
                    for (index in 0 until size) {
                        val item = changes[index]
                        if ((item as ad1).d) {
                            pressed.add(item)
                        }
                    }
                    // prefer the change matching the tracked id, else fall back to the helper's pick
                    val pressedCount = pressed.size
                    // Linear search for the first pressed change whose a equals selection.h by
                    // ks0.j. For example, with pressed ids [5, 7] and h = 7 the second change
                    // matches; with h = 9 nothing matches and match is reset to null.
                    var position = 0
                    var match: Any? = null
                    while (true) {
                        if (position >= pressedCount) {
                            match = null
                            break
                        }
                        match = pressed[position]
                        if (ks0.j((match as ad1).a, selection.h)) {
                            break
                        }
                        position++
                    }
                    var chosen = match as ad1?
                    if (chosen == null) {
                        // Without an id match, wq.l0 picks from pressed; if that also gives null,
                        // selection keeps its previous h and b.
                        chosen = wq.l0(pressed) as ad1?
                    }
                    if (chosen != null) {
                        selection.h = chosen.a
                        selection.b = chosen.c
                    }
                    // An event with no pressed changes ends tracking: h becomes -1 and the
                    // coroutine completes with Unit.
                    if (pressed.isEmpty()) {
                        selection.h = -1L
                        return unit
                    }
                    scope = pointerScope
                    label = 2
                    // The loop repeats without suspending while events come back directly; if this
                    // call suspends, label is already 2, so the resume re-enters the loop.
                    event = pointerScope.a(pass, this)
                } while (event !== suspended)
                suspended
            }

            // Case 1 awaits a change via rs0.d and calls a() on it, then hands the handler a z41
            // made from its c. After that it awaits q02.i and calls a() on any non-null change
            // that comes back, ending with Unit.
            1 -> {
                val state = label
                val event: Any?
                if (state == 2) {
                    ks0.y(result)
                    event = result
                } else {
                    val pointerScope: iz1
                    val down: Any?
                    if (state != 0) {
                        if (state != 1) {
                            c.u("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        pointerScope = scope as iz1
                        ks0.y(result)
                        down = result
                    } else {
                        ks0.y(result)
                        pointerScope = scope as iz1
                        scope = pointerScope
                        label = 1
                        down = rs0.d(pointerScope, this)
                        if (down === suspended) {
                            return suspended
                        }
                    }
                    val change = down as ad1
                    change.a()
                    val handler = target as Function1<Any?, Any?>
                    val time = change.c
                    // handler.invoke receives a z41 built from the down change's c value.
                    handler.invoke(z41(time))
                    scope = null
                    label = 2
                    event = q02.i(pointerScope, pass, this)
                    if (event === suspended) {
                        return suspended
                    }
                }
                val released = event as ad1?
                if (released != null) {
                    released.a()
                }
                unit
            }

            // Case 2 has no completing path. Each event from pointerScope.a with uc1.Initial sets
            // ow's j to the negation of pp1.a for that event, and then the next event is awaited.
            // q leaves this case only through a suspension.
            2 -> {
                val state = label
                val pointerScope: iz1
                var event: Any?
                if (state != 0) {
                    if (state != 1) {
                        c.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pointerScope = scope as iz1
                    ks0.y(result)
                    event = result
                } else {
                    ks0.y(result)
                    pointerScope = scope as iz1
                    scope = pointerScope
                    label = 1
                    // Label 1 is the only resume point in this case and serves both the first
                    // event and every later one.
                    event = pointerScope.a(uc1.Initial, this)
                    if (event === suspended) {
                        return suspended
                    }
                }
                do {
                    val pointerEvent = event as tc1
                    (target as ow).j(!pp1.a(pointerEvent))
                    scope = pointerScope
                    label = 1
                    event = pointerScope.a(uc1.Initial, this)
                } while (event !== suspended)
                suspended
            }

            else -> {
                // Case 3 calls pressedState.j(true) once q02.b (called with 3) yields, then waits
                // on q02.i and calls j(false), whether that call returns directly or resumes later
                // at label 2.
                val pressedState = target as dc2
                val pointerScope = scope
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 resume: the wait after j(true) is over, so only the reset to
                        // false remains.
                        if (state == 2) {
                            ks0.y(result)
                            pressedState.j(false)
                            return unit
                        }
                        c.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 resume falls through to the same code that runs when q02.b returns
                    // without suspending.
                    ks0.y(result)
                } else {
                    ks0.y(result)
                    scope = pointerScope
                    label = 1
                    if (q02.b(pointerScope as iz1, this, 3) === suspended) {
                        return suspended
                    }
                }
                pressedState.j(true)
                scope = null
                label = 2
                if (q02.i(pointerScope as iz1, pass, this) === suspended) {
                    return suspended
                }
                pressedState.j(false)
                unit
            }
        }
    }
}
