// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class br0 { public boolean d, e; }  // AD,LT,TIS
