// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class xb0 { public int f; public android.net.Uri a; }  // AD2,PDC
