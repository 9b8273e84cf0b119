/*
 * Draws status and notice lines through TextWidgets.text with the caller's colour and modifier.
 */
package unnamed;

/** Status and notice lines. */
public final class TextHelpers {
    public static final Object shape = il1.a(4.0F);

    private TextHelpers() {
    }

    public static void statusText(String text, long color, yz0 modifier, ComposerScope c, int changed, int mask) {
        // Unlike sectionTitle, the caller's colour is passed on.
        TextWidgets.text(text, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, changed, 0, 262136);
    }
}
