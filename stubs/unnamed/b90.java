// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface b90 { Object e(c90 collector, bw k); }
