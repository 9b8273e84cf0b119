// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under its R8 name (holds its name only).
package unnamed;

public final class nk0 { public final String name; public nk0(String name) { this.name = name; } }
