// Stand-in: compile-only shell of the default touch-bounds expansion (VoiceListener).
package unnamed;

public final class DelayDefaults { public static final int FLAGS = 0; public static final long DELAY = 0L; }
