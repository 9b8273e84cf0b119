// Stand-in: androidx.core's ContextCompat.checkSelfPermission.
package unnamed;

import android.content.Context;

public final class Permissions {
    private Permissions() {}

    public static int check(Context context, String permission) {
        // Unlike ContextCompat, there is no null check and no special answer for
        // POST_NOTIFICATIONS below API 33; the platform call alone decides.
        return context.checkSelfPermission(permission);
    }
}
