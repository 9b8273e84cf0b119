// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

import dev.ralvizo.webvoice.app.MainActivity;

public final class ActivityRunnable implements Runnable {  // the back fallback: kind 14 finishes the activity
    private final MainActivity activity;
    private final int kind;
    public ActivityRunnable(MainActivity activity, int kind) { this.activity = activity; this.kind = kind; }
    @Override public void run() { if (kind == 14) activity.finish(); }
}
