/*
 * A View that re-reads the parent's background color whenever its configuration changes and pushes
 * any new value to the owner. A missing or non-ColorDrawable background counts as color 0. The
 * color is cached in owner.e, so the elements of owner.b are called only when the value actually
 * changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView
extends View {
    public final xz1 owner;
    public final ViewGroup parent;

    public BackgroundColorView(xz1 owner, Context context, ViewGroup parent) {
        super(context);
        this.owner = owner;
        this.parent = parent;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        xz1 owner = this.owner;
        ArrayList listeners = owner.b;
        Drawable background = this.parent.getBackground();
        int color = 0;
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable)background).getColor();
        }
        if (owner.e != color) {
            owner.e = color;
            // Walking from the end lets an element be removed from the list during its own
            // callback without skipping the ones not yet called.
            for (int i = listeners.size() - 1; i >= 0; --i) {
                ((vf1)listeners.get(i)).b(color);
            }
        }
    }
}
