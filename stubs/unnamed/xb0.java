// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class xb0 { public int f; public android.net.Uri a; }
