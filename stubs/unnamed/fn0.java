// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class fn0 { public int[] b; public long[] a; }
