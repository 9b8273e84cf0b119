// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class g82 { public static final g82 a = new g82(); }
