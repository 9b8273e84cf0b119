package unnamed;

import android.content.Context;

/**
 * The settings App creates, kept in the "settings" preferences file.
 */
public final class AppSettings extends VoiceSettings {
    public AppSettings(Context context) {
        super(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
    }
}
