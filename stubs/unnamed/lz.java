// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class lz { public static Object R; }
