// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class FontProvider { public static FontProviderResult query(android.content.Context c, java.util.List l) throws android.content.pm.PackageManager.NameNotFoundException { throw null; } }
