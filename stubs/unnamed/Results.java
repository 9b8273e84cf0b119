// Stand-in: kotlin.Result.exceptionOrNull as called from Java.
package unnamed;

import kotlin.Result;

public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
