// Stand-in: compile-only shell of Compose ConstraintsKt.offset under its R8 name.
package unnamed;

/**
 * h and v are ignored, unlike Compose Constraints.offset, which shrinks the bounds by them.
 */
public final class dv { public static long i(long constraints, int h, int v) { return constraints; } }
