// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class fr0 { public static boolean l(ar0 n) { throw null; } }
