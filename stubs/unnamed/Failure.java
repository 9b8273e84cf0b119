// Stand-in: the shape of the Kotlin stdlib's kotlin.Result.Failure (a caught throwable held as a value).
package unnamed;

public final class Failure {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
