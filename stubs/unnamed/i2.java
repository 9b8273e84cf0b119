// Stand-in for the same ComposeUiNode setters and alignments under their R8 names.
package unnamed;

import android.view.Gravity;

public final class i2 {
    public static final ma q0 = UiNodeDefaults.setMeasurePolicy, p0 = UiNodeDefaults.setCompositionLocalMap, r0 = UiNodeDefaults.setCompositeKeyHash, o0 = UiNodeDefaults.setModifier;
    public static final VerticalAlignment c0 = UiNodeDefaults.centerVertically, X = new VerticalAlignment(Gravity.CENTER);
}
