// Stand-in for androidx.compose.ui.text.font.FontWeight under its R8 name; W is Bold.
package unnamed;

/**
 * Holds no weight value, unlike Compose FontWeight.Bold, which carries 700.
 */
public final class vb0 { public static final vb0 W = new vb0(); }
