// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public final class UiHelpers { public static String A(String s) { throw null; } public static void l(boolean b, String m) {}
    /** androidx ViewTreeLifecycleOwner.get: the owner tagged on the view or a parent. */
    public static Object findLifecycleOwner(android.view.View view) { return ViewModelOwners.tag(view, dev.ralvizo.webvoice.R.id.view_tree_lifecycle_owner); } }
