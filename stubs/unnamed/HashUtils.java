// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class HashUtils { public static int hashCodeWith(int h, int m, String s) { throw null; } }
