// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public class fe1 { public static void h() { throw null; } public static void a() { throw new kotlin.NoWhenBranchMatchedException(); } }
