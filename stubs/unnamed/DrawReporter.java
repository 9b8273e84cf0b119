// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * Both arguments are ignored, while FullyDrawnReporter keeps them and reports through them once
 * drawn.
 */
public final class DrawReporter { public DrawReporter(Executor executor, Function0 report) {} }  // FullyDrawnReporter
