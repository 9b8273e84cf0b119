// Stand-in: compile-only shell of a library internal.
package unnamed;

public class y40 { public y40(hb1 h, int k) {} }
