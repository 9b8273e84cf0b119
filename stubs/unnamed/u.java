// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public class u { public u(Object o, int k) {} }  // PDC
