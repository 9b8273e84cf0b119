// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public final class q5 { public static nk0 p; public static yz0 l(yz0 m, float width, long color, Object shape) { return m; } public static n81 J(yt0 n) { throw null; } public static ar0 I(yt0 n) { throw null; } }
