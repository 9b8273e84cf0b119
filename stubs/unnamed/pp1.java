// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class pp1 { public static boolean a(tc1 e) { throw null; } }  // PAC
