// Stand-in for the LayoutNode constructor reference (ComposeUiNode.Constructor) under its R8 name.
package unnamed;

public class eu {}
