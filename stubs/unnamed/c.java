// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public class c { public c() {} public c(int kind) {} public static void u(String m) { throw new IllegalStateException(m); } public static void v(String m) { throw new IllegalArgumentException(m); } }
