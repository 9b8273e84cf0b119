// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class i72 { public static java.util.List S(Object[] a) { throw null; } }
