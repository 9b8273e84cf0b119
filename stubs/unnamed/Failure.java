// Stand-in: kotlin.Result.Failure under the name VoiceClient uses; the class is ResultFailure.
package unnamed;

public final class Failure extends ResultFailure {
    public Failure(Throwable exception) {
        super(exception);
    }
}
