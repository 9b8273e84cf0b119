// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class DirectExecutor { public static java.util.concurrent.Executor instance() { throw null; } }
