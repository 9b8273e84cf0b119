// Stand-in for androidx.compose.ui.Modifier.Companion.
package unnamed;

public final class EmptyModifier extends UiModifier { public static final EmptyModifier INSTANCE = new EmptyModifier(); }
