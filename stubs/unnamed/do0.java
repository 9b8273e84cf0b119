// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public interface do0 { void x(ge metadata); void v(Throwable t); static yz0 B(yz0 m, float horizontal, float vertical, int mask) { return Modifiers.padding(m, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical); } }
