// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap: one empty map.
package unnamed;

public final class LocalsMap implements ra1 { public static final LocalsMap INSTANCE = new LocalsMap(); }
