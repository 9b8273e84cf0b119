// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class DepthTracker { public int depth; }
