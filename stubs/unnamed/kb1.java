// Stand-in: a library internal (Compose, Kotlin) under its short name, with real bodies for the members the app calls.
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class kb1 { public int R, S; public bx0 n0; public long V; public boolean f0; public abstract void k0(long p, float z, Function1 layer); public abstract void e(long constraints); public abstract Result B0(); public interface Result { void d(); } }
