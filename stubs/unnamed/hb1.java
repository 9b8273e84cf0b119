// Stand-in: compile-only shell of a library internal.
package unnamed;

public class hb1 { public hb1(int k) {} }
