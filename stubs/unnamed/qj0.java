// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class qj0 { public Object n0, p0; public hk0 o0; public abstract void f(hk0 p); }
