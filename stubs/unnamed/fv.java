// Stand-in: compile-only shell of a library internal.
package unnamed;

public class fv { public fv(int id, long t, gv type, Object s) {} }
