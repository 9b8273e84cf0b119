// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface oj { void a(Object v); }  // AD2,CA
