// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion setters and Alignment.CenterVertically.
package unnamed;

import android.view.Gravity;

public final class UiNodeDefaults {
    public static final ma setMeasurePolicy = new ma(), setCompositionLocalMap = new ma(), setCompositeKeyHash = new ma(), setModifier = new ma();
    public static final VerticalAlignment centerVertically = new VerticalAlignment(Gravity.CENTER_VERTICAL);
}
