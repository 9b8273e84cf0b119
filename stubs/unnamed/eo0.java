// Stand-in for androidx.compose.ui.draw.ClipKt.clip under its R8 name (not drawn).
package unnamed;

public final class eo0 {
    public static yz0 p(yz0 m, Object shape) { return m; }
}
