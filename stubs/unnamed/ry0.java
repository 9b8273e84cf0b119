// Stand-in: compile-only shell of Compose Measurable under its R8 name.
package unnamed;

public abstract class ry0 { public abstract kb1 e(long constraints); }
