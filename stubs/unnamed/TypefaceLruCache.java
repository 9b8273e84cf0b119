// Stand-in: compile-only shell of a library internal.
package unnamed;

public class TypefaceLruCache extends android.util.LruCache { public TypefaceLruCache(int n) { super(n); } }
