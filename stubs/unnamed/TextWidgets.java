// Stand-in for androidx.compose.material3.TextKt.Text: a TextView (inside a button label, only its text counts).
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextWidgets {
    /** Uses the text, modifier, colour (0 = default), size in sp (0 = default) and weight; the rest is Compose styling. */
    public static void text(String text, yz0 modifier, long color, long fontSize, vb0 weight, Object style, long spacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object layout, ComposerScope c, int changed, int changed1, int mask) {
        if (c.capturing()) {
            c.appendText(text);
            return;
        }
        final TextView view = c.emit(TextView.class, () -> new TextView(c.context));
        Modifiers.apply(view, modifier);
        view.setText(text);
        view.setTextColor(color != 0L ? (int) (color >>> 32) : 0xDE000000);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize != 0L ? fontSize : 16);
        view.setTypeface(null, weight == vb0.W ? Typeface.BOLD : Typeface.NORMAL);
    }
}
