// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class ia { public Object l0; public abstract android.os.Handler getHandler(); }  // AD
