// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface ja2 { void u(Throwable t); void x(Object v); }  // MKH
