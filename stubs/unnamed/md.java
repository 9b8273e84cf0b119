// Stand-in for androidx.compose.foundation.BackgroundKt.background under its R8 name.
package unnamed;

public final class md { public static yz0 g(yz0 m, long color, Object shape) { return Modifiers.background(m, color, shape); } }
