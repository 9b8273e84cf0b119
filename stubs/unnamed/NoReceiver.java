// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class NoReceiver { public static final Object INSTANCE = null; }
