// Stand-in for androidx.compose.foundation.layout.BoxKt under its R8 name: Box() (a) and the box measure policy (c).
package unnamed;

import android.view.View;

public final class gh {
    public static void a(yz0 m, ee0 c, int changed) {
        if (c.capturing()) return;
        Modifiers.apply(c.emit(View.class, () -> new View(c.context)), m);
    }
    /**
     * propagateMinConstraints is ignored here, unlike the Compose box policy, where true passes
     * the minimum size down to children.
     */
    public static wy0 c(VerticalAlignment align, boolean propagateMinConstraints) { return new wy0(align.gravity); }
}
