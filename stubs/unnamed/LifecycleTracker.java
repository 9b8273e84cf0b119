// Stand-in for androidx.lifecycle.LifecycleRegistry: the current state and the observers (no events are sent).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleTracker {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) { observers.add(observer); }

    public void register(Object observer) { addObserver(observer); }
}
