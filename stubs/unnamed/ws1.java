// Stand-in for androidx.compose.foundation.layout.SizeKt under its R8 name.
package unnamed;

public final class ws1 {
    public static yz0 b(yz0 m, float fraction) { return SizeModifiers.fillMaxWidth(m, fraction); }
    public static yz0 c(yz0 m, float dp) { return SizeModifiers.height(m, dp); }
    public static yz0 i(yz0 m, float dp) { return SizeModifiers.width(m, dp); }
    public static yz0 f(yz0 m, float dp) { return SizeModifiers.size(m, dp); }
}
