package unnamed;

public class HttpSuccessResult extends HttpResult {
    public final Object value;

    public HttpSuccessResult(Object value) {
        this.value = value;
    }
}
