// Stand-in: compile-only shell of a library internal.
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class vy0 { public er0 W; public Function1 x0; public long y0; public float z0; public int Y, Z; public boolean k0; public yq0 c0; public br0 o0; public long s0; public abstract kb1 o(); public abstract void r0(); }
