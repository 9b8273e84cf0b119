// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class hn0 { public static long c(long a, long b) { throw null; } }
