// Stand-in for androidx.compose.foundation.layout.SpacerKt.Spacer under its R8 name.
package unnamed;

public final class uq0 { public static void e(ee0 c, yz0 m) { Utils.spacer(c, m); } }
