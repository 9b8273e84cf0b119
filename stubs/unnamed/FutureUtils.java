// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class FutureUtils { public static Object getUninterruptibly(java.util.concurrent.Future f) throws java.util.concurrent.ExecutionException { throw null; } }
