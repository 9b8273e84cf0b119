// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class dm0 { public static void b(String m) { throw new IllegalStateException(m); } }  // AD,MKH
