package unnamed

@JvmField
val sessionKey = y40(hb1(2), 1)

suspend fun establishTextInputSession(node: yt0, session: k7) {
    if (node.R.e0) {
        val platformNode = q5.J(node)
        val inputService = q5.I(node).s0 as ra1
        // a session is only started when the lookup for sessionKey finds nothing
        if (yg.E(inputService, sessionKey) == null) {
            startTextInputSession(platformNode, session)
        }
        // Because startTextInputSession returns Nothing, this line runs only when the sessionKey
        // lookup found a value.
        fe1.h()
        return
    }
    // Reached only when node.R.e0 is false.
    c.v("establishTextInputSession called from an unattached node")
}

suspend fun startTextInputSession(node: n81, session: ad0): Nothing {
    (node as b5).I(session)
}
