// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class rs { public static void d(Object activity) {} }
