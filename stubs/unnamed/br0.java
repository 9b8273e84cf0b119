// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class br0 { public boolean d, e; }
