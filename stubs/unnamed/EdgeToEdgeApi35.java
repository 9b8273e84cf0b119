// Stand-in for androidx.activity.EdgeToEdgeApi35: the system draws edge-to-edge itself, so bar colours are left alone.
package unnamed;

import android.view.Window;

public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    protected void barColors(BarStyle status, BarStyle nav, Window window, boolean statusDark, boolean navDark) {
        window.setNavigationBarContrastEnforced(true);
    }
}
