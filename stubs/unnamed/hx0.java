// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface hx0 { void p0(boolean b); }
