// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under its R8 name.
package unnamed;

public final class il1 { public final float radius; private il1(float radius) { this.radius = radius; } public static il1 a(float radius) { return new il1(radius); } }
