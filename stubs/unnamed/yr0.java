// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class yr0 { public static nk0 a; public static Object l(bq1 b) { throw null; } }  // AD ★ | app: +static field a (read/write)
