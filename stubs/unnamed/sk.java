// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class sk { public xk a; }
