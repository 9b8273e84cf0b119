package unnamed;

/**
 * A failed call. status is the HTTP status, or 0 when the site could not be reached; message is
 * the site's "error" text (for example "offline"), or a description of the failure.
 */
public class HttpErrorResult extends HttpResult {
    public final String message;
    public final int status;

    public HttpErrorResult(String message, int status) {
        this.message = message;
        this.status = status;
    }
}
