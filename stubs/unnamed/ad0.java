// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ad0 { Object g(Object a, Object b); }
