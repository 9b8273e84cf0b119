/*
 * Excludes system gestures over the whole view with one rectangle spanning from the origin to
 * width by height.
 */
package unnamed;

import android.graphics.Rect;

public class ExclusionRectsModifier extends ep0 {

    @Override
    public final void v(ld1 view, int width, int height) {
        view.setSystemGestureExclusionRects(i72.S(new Rect[]{new Rect(0, 0, width, height)}));
    }

	public ExclusionRectsModifier(int id) {
        super(id);
    }
}
