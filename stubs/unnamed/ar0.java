// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

public abstract class ar0 { public static final eu J0 = NodeConstructors.uiNode; public er0 x0; public Nodes w0; public boolean H0; public Object s0; public abstract j21 z(); public abstract Object n(); public abstract int v(); public abstract void P(); public abstract void D(); public static class Nodes { public kb1 d; } }
