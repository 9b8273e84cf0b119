// Stand-in: compile-only shell of a library internal.
package unnamed;

public class be1 implements rn0 { public be1(ce1 p) {} }
