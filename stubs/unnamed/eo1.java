// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class eo1 { public Object I0; }
