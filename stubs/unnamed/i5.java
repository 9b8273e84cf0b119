// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class i5 { public b5 U; public boolean z0; public abstract void g(); }
