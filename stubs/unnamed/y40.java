// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public class y40 { public y40(hb1 h, int k) {} }  // AD,TIS
