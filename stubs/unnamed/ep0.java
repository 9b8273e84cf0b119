// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class ep0 { public ep0(int k) {} public abstract void v(ld1 view, int w, int h); }
