// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class iz1 { public Node V; public abstract Object a(uc1 pass, bw k); public abstract void e(); public abstract static class Node { public tc1 j0; } }
