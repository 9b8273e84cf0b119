// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class PointerInputChange { public Offset position; public abstract void consume(); }
