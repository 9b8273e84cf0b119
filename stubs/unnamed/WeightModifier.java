// Stand-in for androidx.compose.foundation.layout.LayoutWeightElement: a LinearLayout weight.
package unnamed;

import android.widget.LinearLayout;

public final class WeightModifier extends UiModifier {
    /**
     * fill is ignored here, unlike Compose weight, where false lets the child stay smaller than
     * its share.
     */
    public WeightModifier(float weight, boolean fill) {
        super(null, v -> {
            final LinearLayout.LayoutParams lp = Modifiers.params(v);
            lp.weight = weight;
            if (v.getParent() instanceof LinearLayout && ((LinearLayout) v.getParent()).getOrientation() == LinearLayout.VERTICAL) lp.height = 0;
            else lp.width = 0;
        });
    }
}
