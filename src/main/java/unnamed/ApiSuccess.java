package unnamed;

public final class ApiSuccess extends HttpSuccessResult {
    public ApiSuccess(Object value) {
        super(value);
    }
}
