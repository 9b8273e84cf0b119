// Stand-in: compile-only shell of a library internal.
package unnamed;

public class z41 { public z41(long t) {} }
