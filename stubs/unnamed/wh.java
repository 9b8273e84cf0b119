// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class wh { public static Object c; }
