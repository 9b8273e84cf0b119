// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface b90 { Object e(c90 collector, bw k); }  // MKH
