// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class bx0 { public jb1 g0; }
