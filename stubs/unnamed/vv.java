// Stand-in: compile-only shell of two dp constants under their R8 name.
package unnamed;

public final class vv { public static final float f = 4.0F, g = 0.0F; }
