// Stand-in for androidx.compose.material3.TextKt.Text under its R8 name.
package unnamed;

public final class a42 {
    public static void b(String text, yz0 modifier, long color, long fontSize, vb0 weight, Object style, long spacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object layout, ee0 c, int changed, int changed1, int mask) {
        TextWidgets.text(text, modifier, color, fontSize, weight, style, spacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, layout, c, changed, changed1, mask);
    }
}
