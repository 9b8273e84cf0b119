// Stand-in for androidx.compose.foundation.layout.Arrangement.
package unnamed;

public final class Arrangements { public static final zc start = new zc(0.0F, null); }
