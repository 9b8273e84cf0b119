// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class wz { public Object a, d, f; public abstract void b(); }
