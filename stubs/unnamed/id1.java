// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class id1 { public int a; }
