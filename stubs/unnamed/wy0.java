// Stand-in for androidx.compose.foundation.layout.BoxMeasurePolicy under its R8 name: a vertical node with gravity.
package unnamed;

public final class wy0 { public final int gravity; public wy0(int gravity) { this.gravity = gravity; } }
