// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

public final class PairRunnable implements Runnable { public PairRunnable(int kind, Object a, Object b) {} @Override public void run() {} }
