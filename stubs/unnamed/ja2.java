// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ja2 { void u(Throwable t); void x(Object v); }
