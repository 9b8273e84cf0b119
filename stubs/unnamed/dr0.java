// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class dr0 { public static n81 a(ar0 n) { throw null; } }
