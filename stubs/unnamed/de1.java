// Stand-in: compile-only shell of a library internal.
package unnamed;

public class de1 implements rn0 { public de1(ce1 p) {} }
