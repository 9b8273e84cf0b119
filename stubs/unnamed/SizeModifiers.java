// Stand-in for androidx.compose.foundation.layout.SizeKt: fillMaxWidth, width, height, size.
package unnamed;

import android.view.ViewGroup;

public final class SizeModifiers {
    /**
     * The fraction is ignored, so the width always matches the parent.
     */
    public static UiModifier fillMaxWidth(yz0 m, float fraction) { return new UiModifier(m, v -> Modifiers.params(v).width = ViewGroup.LayoutParams.MATCH_PARENT); }
    public static UiModifier height(yz0 m, float dp) { return new UiModifier(m, v -> Modifiers.params(v).height = Modifiers.px(v, dp)); }
    public static UiModifier width(yz0 m, float dp) { return new UiModifier(m, v -> Modifiers.params(v).width = Modifiers.px(v, dp)); }
    public static UiModifier size(yz0 m, float dp) { return height(width(m, dp), dp); }
}
