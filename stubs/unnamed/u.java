// Stand-in: compile-only shell of a library internal.
package unnamed;

public class u { public u(Object o, int k) {} }
