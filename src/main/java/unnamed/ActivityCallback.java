package unnamed;

import android.net.Uri;

import dev.ralvizo.webvoice.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** kind 6: the image picked with "Escolher um print ou foto" goes the way of a shared image. */
public final class ActivityCallback implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        // A cancelled pick gives null and changes nothing.
        if (result != null) {
            new Thread(new IndexedRunnable(24, activity, (Uri) result)).start();
        }
        return Unit.INSTANCE;
    }
}
