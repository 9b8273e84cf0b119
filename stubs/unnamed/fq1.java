// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class fq1 { public static Object x, y; }
