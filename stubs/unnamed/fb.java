// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface fb { x80 get(int i); }
