// Stand-in: compile-only shell of a library internal.
package unnamed;

public class h7 { public h7(c90 c, int k) {} }
