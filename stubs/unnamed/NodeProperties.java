// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class NodeProperties { public static PropertyKey ORDER; }
