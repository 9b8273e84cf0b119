// Stand-in for androidx.compose.ui.graphics.vector.PathNode.VerticalTo under its R8 name.
package unnamed;

/**
 * y is dropped here, unlike Compose PathNode.VerticalTo, which keeps it.
 */
public final class ja1 { public ja1(float y) {} }
