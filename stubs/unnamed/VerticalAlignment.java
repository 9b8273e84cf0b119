// Stand-in for androidx.compose.ui.Alignment: a View gravity.
package unnamed;

public final class VerticalAlignment { public final int gravity; public VerticalAlignment(int gravity) { this.gravity = gravity; } }
