// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public final class rr0 { public static nk0 c_2; public static Object p(java.nio.ByteBuffer b) { throw null; } }
