// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class dm0 { public static void b(String m) { throw new IllegalStateException(m); } }
