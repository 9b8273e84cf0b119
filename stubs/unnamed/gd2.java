// Stand-in: compile-only shell of a library internal.
package unnamed;

public class gd2 implements bw { public Object U; public int V; public gd2(Object owner, bw k) {} }
