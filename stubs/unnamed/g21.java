// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class g21 { public Object value; }
