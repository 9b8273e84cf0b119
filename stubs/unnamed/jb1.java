// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface jb1 { void f(kb1 c); }
