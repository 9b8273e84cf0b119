// Stand-in for androidx.activity.EdgeToEdgeApi29: transparent bars; the system keeps the navigation bar readable.
package unnamed;

import android.graphics.Color;
import android.view.Window;

public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    protected void barColors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
