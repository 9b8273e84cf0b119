// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class xk { public int C0; public abstract void K(boolean b); public abstract void L(boolean b); public abstract void E(); }
