// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public final class yr0 { public static nk0 a; public static Object l(bq1 b) { throw null; } }
