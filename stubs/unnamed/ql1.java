// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy under its R8 name: a horizontal node.
package unnamed;

public class ql1 { public final int gravity; public ql1(int gravity) { this.gravity = gravity; } }
