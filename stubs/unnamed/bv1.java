// Stand-in for androidx.compose.ui.graphics.SolidColor under its R8 name.
package unnamed;

/**
 * color is dropped here, unlike Compose SolidColor, which keeps it to paint with.
 */
public final class bv1 { public bv1(long color) {} }
