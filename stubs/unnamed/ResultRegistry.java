// Stand-in for androidx.activity.result.ActivityResultRegistry, on startActivityForResult and onActivityResult.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultRegistry {
    public final LinkedHashMap<String, LifecycleContainer> lifecycleContainers = new LinkedHashMap<>();
    public final Map<String, ResultObserver> observers = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Activity activity;

    public ResultRegistry(Activity activity) { this.activity = activity; }

    /** Gives the key its request code, counted from 1. */
    public void registerKey(String key) {
        if (codes.containsKey(key)) return;
        // androidx picks random request codes, but these are small sequential ones.
        final int rc = codes.size() + 1;
        codes.put(key, rc);
        keys.put(rc, key);
    }

    public void launch(String key, ResultContract contract, Object input) {
        final Integer rc = codes.get(key);
        if (rc == null) throw new IllegalStateException("Attempting to launch an unregistered launcher " + key);
        activity.startActivityForResult(contract.createIntent(activity, input), rc);
    }

    /** Hands a result to the observer of its request code; returns whether one took it. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        final String key = keys.get(requestCode);
        final ResultObserver observer = key == null ? null : observers.get(key);
        if (observer == null) return false;
        observer.callback.invoke(observer.contract.parseResult(resultCode, data));
        return true;
    }
}
