// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class l72 { public static js0 a; }
