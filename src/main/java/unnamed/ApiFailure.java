package unnamed;

public final class ApiFailure extends HttpErrorResult {
    public ApiFailure(String message, int status) {
        super(message, status);
    }
}
