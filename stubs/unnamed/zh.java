// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class zh { public static Object b; }
