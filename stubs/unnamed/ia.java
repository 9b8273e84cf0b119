// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class ia { public Object l0; public abstract android.os.Handler getHandler(); }
