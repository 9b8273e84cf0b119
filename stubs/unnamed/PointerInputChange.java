// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class PointerInputChange { public Offset position; public abstract void consume(); }  // TC
