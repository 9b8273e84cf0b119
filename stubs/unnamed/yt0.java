// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class yt0 { public Node R; public abstract static class Node { public boolean e0; } }
