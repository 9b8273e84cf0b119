// Stand-in: androidx.core's IntentCompat typed extra lookups (API 33+).
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class IntentExtras {
    private IntentExtras() {}

    /** The shared image of a SEND intent. */
    public static Object streamUri(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    /** The intent carried inside another (the installer's confirm screen). */
    public static Object innerIntent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
