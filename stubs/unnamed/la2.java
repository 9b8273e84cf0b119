// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class la2 { public static float b(long v) { throw null; } public static float c(long v) { throw null; } public static String g(long v) { throw null; } }
