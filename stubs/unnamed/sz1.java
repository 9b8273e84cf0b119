// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class sz1 { public Object a; public java.util.List k; public U u; public Parent b; public abstract void c(sz1 s); public interface U { void d(); } public abstract static class Parent { public Object c_2, f; public abstract void d(sz1 s); } }
