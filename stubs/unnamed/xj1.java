// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class xj1 implements bw { public xj1(bw completion) {} public abstract bw o(bw completion, Object value); public abstract Object q(Object result); }
