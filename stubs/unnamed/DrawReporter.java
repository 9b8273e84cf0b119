// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

import java.util.concurrent.Executor;

public final class DrawReporter { public DrawReporter(Executor executor, ActionCallback report) {} }  // FullyDrawnReporter
