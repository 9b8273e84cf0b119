// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class xz1 { public java.util.ArrayList b; public int e; }  // BCV
