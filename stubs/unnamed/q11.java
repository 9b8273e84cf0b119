// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class q11 { public Object S; public abstract Object get(int i); }
