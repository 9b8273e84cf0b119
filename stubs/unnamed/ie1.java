// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ie1 { void o(); }
