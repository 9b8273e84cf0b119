// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class NestedScrollNode { public NestedScrollNode parentNode; public abstract Velocity onPreFling(Velocity a); public abstract Velocity onPostFling(Velocity c, Velocity a); }
