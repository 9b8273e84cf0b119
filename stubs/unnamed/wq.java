// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class wq { public static Object k0(java.util.List l) { throw null; } public static Object l0(java.util.List l) { throw null; } }
