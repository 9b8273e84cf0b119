// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class j21 { public Object[] R; public int T; }  // AD,LT,TIS
