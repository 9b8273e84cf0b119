// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface ld1 { void setSystemGestureExclusionRects(java.util.List r); }  // ERM
