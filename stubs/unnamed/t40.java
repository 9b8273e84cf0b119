// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class t40 extends java.util.AbstractMap {}
