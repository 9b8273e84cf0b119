// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class bx0 { public jb1 g0; }  // AD,AD2,LT,TIS
