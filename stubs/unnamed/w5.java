// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class w5 { public b5 R; public fn0 a0; public java.util.List U; public long Z; public X X; public Object b0; public boolean c0; public abstract boolean d(); public abstract Nodes c(); public abstract void f(Object root, Object previous); public abstract void b(Nodes n); public abstract void j(); public interface Nodes { boolean a(int id); } public interface X { void b(Object o); } }
