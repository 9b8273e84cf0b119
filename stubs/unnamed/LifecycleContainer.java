// Stand-in for androidx.activity.result.ActivityResultRegistry.LifecycleContainer.
package unnamed;

import java.util.ArrayList;

/**
 * Unlike the androidx class, this one has no addObserver or clearObservers, so observers is only a
 * plain list.
 */
public final class LifecycleContainer {
    public final LifecycleTracker lifecycle;
    public final ArrayList<Object> observers = new ArrayList<>();

    public LifecycleContainer(LifecycleTracker lifecycle) { this.lifecycle = lifecycle; }
}
