// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class q02 { public static Object b(iz1 s, bw k, int m) { throw null; } public static Object i(iz1 s, uc1 p, bw k) { throw null; } }
