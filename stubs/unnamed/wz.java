// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class wz { public Object a, d, f; public abstract void b(); }  // CA,MKH
