// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class HashUtils { public static int hashCodeWith(int h, int m, String s) { throw null; } }  // FRI
