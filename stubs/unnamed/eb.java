// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface eb { int b(); float a(int i); }  // AD2,MKH
