// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class oz { public boolean j; public abstract void d(); }  // AD2
