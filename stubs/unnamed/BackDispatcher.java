// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BackDispatcher {  // OnBackPressedDispatcher
    private final List<Object> callbacks = new ArrayList<>();
    /**
     * The fallback is dropped here, while OnBackPressedDispatcher keeps it and runs it when no
     * enabled callback takes a back press.
     */
    public BackDispatcher(Runnable fallback) {}
    public List<Object> callbacks() { return callbacks; }
}
