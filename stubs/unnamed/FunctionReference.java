// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class FunctionReference { public Object receiver; public String name, signature; public KFunction reflected; public FunctionReference(Object r, Class o, String n, String s, boolean top) {} public Object getOwner() { throw null; } public abstract KFunction computeReflected(); }
