// Stand-in for androidx.activity.ComponentActivity: the members MainActivity and MainActivityTask use.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

public class BaseActivity extends Activity {
    public static final int DEFAULT_INT = 0;
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker();
    public final LifecycleTracker stateRegistry = lifecycleRegistry;
    public final Executor drawExecutor = Runnable::run;
    public final Lazy<BackDispatcher> backDispatcher = LazyKt.lazy(() -> new BackDispatcher(this::finish));

    @Override protected void onCreate(Bundle state) { super.onCreate(state); lifecycleRegistry.currentState = LifecycleState.CREATED; }
    @Override protected void onStart() { super.onStart(); lifecycleRegistry.currentState = LifecycleState.STARTED; }
    @Override protected void onResume() { super.onResume(); lifecycleRegistry.currentState = LifecycleState.RESUMED; }
    @Override protected void onPause() { lifecycleRegistry.currentState = LifecycleState.STARTED; super.onPause(); }
    @Override protected void onStop() { lifecycleRegistry.currentState = LifecycleState.CREATED; super.onStop(); }
    @Override protected void onDestroy() { lifecycleRegistry.currentState = LifecycleState.DESTROYED; super.onDestroy(); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    /** The screen reads the permissions while it composes, so a new pass is all a grant needs. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach only a recomposition here, while ComponentActivity also hands
        // them to its ActivityResultRegistry.
        Recomposer.request();
    }
}
