// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class e62 { public static int a; }
