// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public class de1 implements rn0 { public de1(ce1 p) {} }  // RBC,SU
