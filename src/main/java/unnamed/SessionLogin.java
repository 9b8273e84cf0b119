/*
 * Carries the result of a login, the session cookie value and the player's name, as two final
 * fields set once in the constructor.
 */
package unnamed;

/**
 * A successful login: the wv_session cookie value and the player's name.
 */
public final class SessionLogin {
    public final String cookie;
    public final String name;

    public SessionLogin(String cookie, String name) {
        this.cookie = cookie;
        this.name = name;
    }
}
