// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class tc1 { public java.util.List a; }  // PAC,PDC
