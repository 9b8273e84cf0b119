// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class oz { public boolean j; public abstract void d(); }
