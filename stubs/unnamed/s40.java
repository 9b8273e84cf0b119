// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class s40 { public boolean f; public abstract void d(); }
