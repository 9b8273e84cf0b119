// Stand-in for androidx.compose.runtime.Composer.Companion under its R8 name.
package unnamed;

public final class rt { public static final cl a = new cl(); }
