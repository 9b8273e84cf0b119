// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class q6 { public long h, b; }
