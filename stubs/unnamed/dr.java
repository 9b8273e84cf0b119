// Stand-in for androidx.compose.ui.graphics.Color constants under their R8 name (ARGB in the upper 32 bits): b Black, c White.
package unnamed;

public final class dr { public static final long b = 0xFF000000L << 32, c = 0xFFFFFFFFL << 32; }
