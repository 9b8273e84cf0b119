// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface i11 { Object a(Object v, bw k); }
