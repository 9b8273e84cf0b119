// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class k30 { public static Object c(iz1 s, long a, u cb, bw k) { throw null; } }
