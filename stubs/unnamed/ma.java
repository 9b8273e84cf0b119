// Stand-in for a ComposeUiNode property setter (SetMeasurePolicy, SetModifier, ...) under its R8 name: a tag.
package unnamed;

public class ma {}
