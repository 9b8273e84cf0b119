// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier: the modifier as is.
package unnamed;

public final class ModifierMaterializer { public static UiModifier materialize(ComposerScope composer, UiModifier modifier) { return modifier; } }
