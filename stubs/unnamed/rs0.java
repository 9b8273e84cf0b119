// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class rs0 { public static Object d(iz1 s, bw k) { throw null; } }
