// Stand-in for androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType under its R8 name.
package unnamed;

public final class ca2 { public static final int a = 0; }
