package unnamed;

/**
 * Narrows the inherited callbacks to a no-argument get() that supplies the value.
 */
public interface ResultSupplier extends ValueSource, ActionCallback {
    public abstract Object get();
}
