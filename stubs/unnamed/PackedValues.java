// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class PackedValues { public static long pack(int a, int b, int c, int d, int e) { throw null; } }
