// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public final class DirectExecutor { public static java.util.concurrent.Executor instance() { throw null; } }  // CF
