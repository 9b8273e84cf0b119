// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ld1 { void setSystemGestureExclusionRects(java.util.List r); }
