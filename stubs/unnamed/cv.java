// Stand-in: compile-only shell of Compose Constraints under its R8 name.
package unnamed;

public final class cv { public long a; }
