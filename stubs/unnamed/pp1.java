// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class pp1 { public static boolean a(tc1 e) { throw null; } }
