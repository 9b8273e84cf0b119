// Stand-in for androidx.compose.ui.graphics.vector.PathNode.HorizontalTo under its R8 name.
package unnamed;

/**
 * x is dropped here, unlike Compose PathNode.HorizontalTo, which keeps it.
 */
public final class u91 { public u91(float x) {} }
