// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class ep0 { public ep0(int k) {} public abstract void v(ld1 view, int w, int h); }  // ERM
