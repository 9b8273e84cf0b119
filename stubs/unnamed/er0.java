// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class er0 { public ar0 a; public int i; public vy0 p; public boolean c; public hx0 q; public abstract kb1 a(); }
