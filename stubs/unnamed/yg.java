// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class yg { public static Object E(ra1 map, y40 key) { throw null; } }
