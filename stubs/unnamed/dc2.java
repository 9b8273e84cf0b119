// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface dc2 { void j(boolean b); }
