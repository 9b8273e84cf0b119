// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class h10 { public static void e(h10 h) {} }
