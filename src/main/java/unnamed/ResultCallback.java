/*
 * Receives an outcome either as a thrown error or as a plain value.
 */
package unnamed;

public interface ResultCallback {

    public abstract void onError(Throwable exception);

    public abstract void onValue(Object value);
}
