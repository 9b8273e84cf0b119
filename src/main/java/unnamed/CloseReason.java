package unnamed;

/**
 * Why a session ended for good: the site refused the session cookie, the player runs the voice
 * mod itself, or the user logged out.
 */
public enum CloseReason {
    UNAUTHENTICATED,
    HAS_MOD,
    LOGOUT
}
