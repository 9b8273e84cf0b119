/*
 * Packs several MainActivity operations into one Function0, with the action code fixed at
 * construction. In invoke() it chooses between reporting the activity as drawn, building
 * back-navigation or state objects, clearing the deep link, stopping the voice service and opening
 * the unknown-sources settings screen. Any code without its own case returns a ComposeHelpers
 * object.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import dev.ralvizo.webvoice.app.App;
import dev.ralvizo.webvoice.app.MainActivity;
import dev.ralvizo.webvoice.app.voice.VoiceService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The action code selects which activity operation invoke() runs. The result is unit or the object
 * created.
 */
public final class MainActivityTask implements Function0 {
    public final MainActivity activity;
    public final int action;

    public MainActivityTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                mainActivity.reportFullyDrawn();
                return unit;
            
            case 1:
                // The reporter receives a task with action 0, so its report ends in
                // reportFullyDrawn().
                return new DrawReporter(mainActivity.drawExecutor, new MainActivityTask(mainActivity, 0));
            
            case 2:
                // The new callback is added to the callback list of the dispatcher obtained from
                // the activity's backDispatcher, then returned.
                BackCallback callback = new BackCallback();
                ((BackDispatcher) mainActivity.backDispatcher.getValue()).callbacks().add(callback);
                return callback;
            
            case 3:
                Application application = mainActivity.getApplication();
                MainActivity owner = mainActivity;
                Intent intent = mainActivity.getIntent();
                // The extras are null when the activity has no intent.
                return new StateFactory(application, owner, intent != null ? intent.getExtras() : null);
                
            case 4:
                BackDispatcher dispatcher = new BackDispatcher(new ActivityRunnable(mainActivity, 14));
                // A BackObserver is registered with the activity's state registry only on Android
                // 13 or later. When called off the main thread, a PairRunnable carrying the
                // activity and the dispatcher is posted to the main looper instead. The dispatcher
                // is returned on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new PairRunnable(14, mainActivity, dispatcher));
                    } else {
                        mainActivity.stateRegistry.register(new BackObserver(dispatcher, mainActivity));
                    }
                }
                return dispatcher;
                
            case 5:
                int activityDefault = MainActivity.DEFAULT_INT;
                // Clears the deep-link state by setting it to null.
                mainActivity.deepLinkState.setValue(null);
                return unit;
            case 6:
                int stopDefault = MainActivity.DEFAULT_INT;
                int serviceFlags = VoiceService.DEFAULT_FLAGS;
                // Sends the STOP action to VoiceService through startService.
                mainActivity.startService(new Intent(mainActivity, VoiceService.class).setAction("dev.ralvizo.webvoice.STOP"));
                return unit;
            case 7:
                int settingsDefault = MainActivity.DEFAULT_INT;
                // Any failure in this block is swallowed, including a cast or a settings activity
                // that cannot be started, and unit is still returned.
                try {
                    App app = (App) mainActivity.getApplication();
                    app.getClass();
                    UpdateManager updater = app.getUpdater();
                    // The package: URI points the system settings screen at the updater's app,
                    // where installs from unknown sources are managed.
                    Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    settingsIntent.setData(Uri.parse("package:" + updater.app.getPackageName()));
                    mainActivity.startActivity(settingsIntent);
                } catch (Throwable th) {
                }
                return unit;
            default:
                return ComposeHelpers.forActivity(mainActivity);
        }
    }
}
