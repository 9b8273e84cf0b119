// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class FutureUtils { public static Object getUninterruptibly(java.util.concurrent.Future f) throws java.util.concurrent.ExecutionException { throw null; } }  // CF
