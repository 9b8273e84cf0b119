// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class j21 { public Object[] R; public int T; }
