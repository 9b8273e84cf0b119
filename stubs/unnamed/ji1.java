// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class ji1 { public long R; }
