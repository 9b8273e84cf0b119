/*
 * Holds two shared defaults: an object pool built with argument 6 and a timeout packed by
 * PackedValues.pack.
 */
package unnamed;

public abstract class LoaderDefaults {
    public static final ObjectPool defaultCache = new ObjectPool(6);
    public static final long defaultTimeout = PackedValues.pack(0, 0, 0, 0, 15);
}
