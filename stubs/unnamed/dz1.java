// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class dz1 implements bw { public dz1(int arity, bw completion) {} public abstract bw o(bw completion, Object value); public abstract Object q(Object result); }
