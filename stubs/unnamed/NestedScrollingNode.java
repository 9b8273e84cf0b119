// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class NestedScrollingNode { public NestedScrollDispatcher nestedScrollDispatcher; }
