// Stand-in for androidx.compose.ui.Modifier.Companion under its R8 name.
package unnamed;

public final class vz0 extends UiModifier { public static final vz0 a = new vz0(); }
