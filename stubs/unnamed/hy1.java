// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface hy1 { void b(); }  // AD2
