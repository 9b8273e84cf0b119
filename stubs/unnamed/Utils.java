// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public final class Utils { public static String traceSectionName(String s) { throw null; }
    /** Compose Spacer: an empty View sized by the modifier. */
    public static void spacer(ComposerScope c, yz0 m) { if (!c.capturing()) Modifiers.apply(c.emit(android.view.View.class, () -> new android.view.View(c.context)), m); } }
