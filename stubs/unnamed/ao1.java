// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class ao1 { public static Object b(Object target, long offset, bw k) { throw null; } }
