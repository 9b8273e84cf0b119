// Stand-in for androidx.compose.material3.IconKt.Icon under its R8 name: icons draw nothing here.
package unnamed;

public final class dj0 { public static void a(nk0 icon, String description, yz0 m, long tint, ee0 c, int changed, int mask) {} }
