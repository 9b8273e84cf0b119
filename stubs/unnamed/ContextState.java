// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class ContextState { public ContextRoot context; public Object[] values; public ContextElement[] elements; public int count; }
