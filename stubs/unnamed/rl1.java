// Stand-in for androidx.compose.foundation.layout.RowScope under its R8 name; a() is weight(1f).
package unnamed;

public class rl1 { public static yz0 a() { return new WeightModifier(1.0F, true); } }
