// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public class h7 { public h7(c90 c, int k) {} }  // MKH
