// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public class TypefaceLruCache extends android.util.LruCache { public TypefaceLruCache(int n) { super(n); } }  // FL
