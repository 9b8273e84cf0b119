// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class hn0 { public static long c(long a, long b) { throw null; } }  // LT
