// Stand-in for androidx.compose.material.icons.rounded.MicKt (Icons.Rounded.Mic) under its R8 name.
package unnamed;

public final class wr0 { private static final nk0 MIC = new nk0("Rounded.Mic"); public static nk0 q() { return MIC; } }
