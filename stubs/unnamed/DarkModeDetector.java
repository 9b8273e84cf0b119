// Stand-in for androidx.activity.SystemBarStyle's default dark-mode detector.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class DarkModeDetector {
    public DarkModeDetector(int kind) {}

    public Object detect(Resources res) {
        return (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
