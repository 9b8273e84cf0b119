// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class tc1 { public java.util.List a; }
