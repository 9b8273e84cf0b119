// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class hb0 { public Object T; public do0 X; public android.content.Context R; public abstract xb0 b(); public abstract void a(); }
