// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SharedFunctions { public static boolean areEqual(Object a, Object b) { throw null; }
    /** Compose Button: one android Button whose label is the text its content shows; enabled defaults to true (mask bit 4). */
    public static void button(Function0 onClick, yz0 modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, ComposerScope c, int changed, int mask) {
        final String label = c.captureText(() -> ((Function3) content).invoke(null, c, 6));
        if (c.capturing()) { c.appendText(label); return; }
        final android.widget.Button view = c.emit(android.widget.Button.class, () -> new android.widget.Button(c.context));
        Modifiers.apply(view, modifier);
        view.setText(label);
        view.setAllCaps(false);
        view.setEnabled((mask & 4) != 0 || enabled);
        view.setOnClickListener(v -> onClick.invoke());
    }
    /** rememberComposableLambda: the block itself. */
    public static Object composableLambda(int key, Object block, ComposerScope c) { return block; } }
