// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class xh { public static Object a; }
