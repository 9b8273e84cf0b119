// Stand-in for androidx.activity.EdgeToEdgeApi28: content may also reach into a short-edge cutout.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeApi28 extends EdgeToEdgeBase {
    @Override
    public void adjustCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
