// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion.Constructor.
package unnamed;

public final class NodeConstructors { public static final eu uiNode = new eu(); }
