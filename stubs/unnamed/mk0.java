// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder under its R8 name: records nothing.
package unnamed;

public final class mk0 {
    private final String name;
    public mk0(String name, float w, float h, float vw, float vh, long tint, int blend, boolean autoMirror, int mask) { this.name = name; }
    public static void a(mk0 builder, java.util.List path, bv1 fill) {}
    public nk0 b() { return new nk0(name); }
}
