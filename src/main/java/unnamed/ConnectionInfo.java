package unnamed;

/** Outcome of a login attempt: a new title (null keeps the old one) and the line under it. */
public final class ConnectionInfo {
    public final String status;
    public final String detail;

    public ConnectionInfo(String status, String detail) {
        this.status = status;
        this.detail = detail;
    }
}
