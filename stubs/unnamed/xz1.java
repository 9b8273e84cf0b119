// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class xz1 { public java.util.ArrayList b; public int e; }
