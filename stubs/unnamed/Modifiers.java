// Stand-in for the effect of Compose modifiers on a View: size, padding, background, clicks and touches.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

public final class Modifiers {
    /** Resets what an earlier pass set on a reused View, then applies each change. */
    public static void apply(View view, yz0 modifier) {
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (view.getClass() == NodeLayout.class || view.getClass() == View.class) {
            view.setPadding(0, 0, 0, 0);
            view.setBackground(null);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        view.setOnTouchListener(null);
        if (modifier != null) for (yz0.Op op : modifier.ops()) op.apply(view);
    }

    public static LinearLayout.LayoutParams params(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof LinearLayout.LayoutParams)) view.setLayoutParams(lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return (LinearLayout.LayoutParams) lp;
    }

    public static int px(View view, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics()));
    }

    public static UiModifier clickable(yz0 m, boolean enabled, Function0 onClick) {
        return new UiModifier(m, v -> { v.setOnClickListener(x -> onClick.invoke()); v.setEnabled(enabled); });
    }

    /**
     * Unlike Compose, where paddings add up and their order against background matters, this sets
     * the whole View's padding: the last padding wins, and a background always fills the padded
     * View.
     */
    public static UiModifier padding(yz0 m, float horizontal, float vertical) {
        return new UiModifier(m, v -> v.setPadding(px(v, horizontal), px(v, vertical), px(v, horizontal), px(v, vertical)));
    }

    public static UiModifier background(yz0 m, long color, Object shape) {
        return new UiModifier(m, v -> {
            final GradientDrawable d = new GradientDrawable();
            d.setColor((int) (color >>> 32));
            if (shape instanceof il1) d.setCornerRadius(px(v, ((il1) shape).radius));
            v.setBackground(d);
        });
    }
}
