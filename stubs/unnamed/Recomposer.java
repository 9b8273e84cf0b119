// Stand-in for androidx.compose.runtime.Recomposer: one coalesced new pass of every live screen, posted on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class Recomposer {
    /** Weak, so a screen that is never detached (an activity left behind) does not stay alive here. */
    private static final Set<ComposeHostView> hosts = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Runnable PASS = Recomposer::recomposeAll;
    private static Handler handler;

    public static synchronized void register(ComposeHostView host) { hosts.add(host); }

    public static synchronized void unregister(ComposeHostView host) { hosts.remove(host); }

    /** From any thread: a pass already waiting covers this request too. */
    public static synchronized void request() {
        final Looper main = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != main) handler = new Handler(main);
        handler.removeCallbacks(PASS);
        handler.post(PASS);
    }

    private static void recomposeAll() {
        final ArrayList<ComposeHostView> live;
        synchronized (Recomposer.class) { live = new ArrayList<>(hosts); }
        for (ComposeHostView host : live) host.recompose();
    }
}
