// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class hp { public Object a; public java.util.List b; public abstract void i(java.util.List l); }
