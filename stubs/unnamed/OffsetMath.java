// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class OffsetMath { public static Object resolve(int v, boolean vertical) { throw null; } }
