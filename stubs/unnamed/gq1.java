// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class gq1 { public static kp0[] a; public static void c(iq1 r, int i) {} }
