// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class rr0 { public static nk0 c_2; public static Object p(java.nio.ByteBuffer b) { throw null; } }  // AD2 ★ | app: +static field c_2 (r/w)
