// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class fs0 { public Object d, h; public abstract void i(); }
