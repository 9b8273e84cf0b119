// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public abstract class js0 { public abstract android.graphics.Typeface l(android.content.Context c, xb0[] f, int s); public static boolean i(ad1 c) { throw null; } public static long t(int sp) { return sp; } }
