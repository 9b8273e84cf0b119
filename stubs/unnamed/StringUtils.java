// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class StringUtils { public static String join(String a, String b, String c) { throw null; } }
