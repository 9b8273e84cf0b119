// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class ad1 { public long a, b, c; public boolean d; public abstract void a(); }
