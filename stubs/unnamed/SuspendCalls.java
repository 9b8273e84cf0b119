// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class SuspendCalls { public static Object resume(Object a, Object frame) { throw null; } }
