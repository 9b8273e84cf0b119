// Stand-in: androidx.core's NotificationManagerCompat, posting the after-update notice.
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class Notifier {
    /** The after-update notice's id; the voice service's notice uses another. */
    public static final int UPDATE_NOTICE_ID = 2;

    private final NotificationManager manager;

    public Notifier(Context context) {
        manager = context.getSystemService(NotificationManager.class);
    }

    public void notify(Notification notification) {
        manager.notify(UPDATE_NOTICE_ID, notification);
    }
}
