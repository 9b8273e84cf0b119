/*
 * Merges ValueSource and Function0 under a single abstract get().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ResultSupplier extends ValueSource, Function0 {
    public abstract Object get();
}
