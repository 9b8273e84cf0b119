// Stand-in for kotlin.jvm.functions.Function3 under its R8 name (composable content with a scope).
package unnamed;

public interface bd0 { Object e(Object scope, Object composer, Object changed); }
