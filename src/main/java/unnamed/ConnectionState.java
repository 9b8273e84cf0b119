package unnamed;

/**
 * The voice socket's state as the session screen shows it.
 */
public enum ConnectionState {
    CONNECTING,
    OPEN,
    RECONNECTING,
    CLOSED
}
