// Stand-in for androidx.compose.ui.node.LayoutNode: a layout node is a LinearLayout (horizontal under a Row policy).
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public final class NodeLayout extends LinearLayout {
    public NodeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
