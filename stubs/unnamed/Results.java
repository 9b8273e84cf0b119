// Stand-in: kotlin.Result.exceptionOrNull as called from Java.
package unnamed;

public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
