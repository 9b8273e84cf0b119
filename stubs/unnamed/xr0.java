// Stand-in for androidx.compose.foundation.layout.ColumnScope under its R8 name.
package unnamed;

/**
 * A plain class here, unlike Compose, where ColumnScope is an interface.
 */
public class xr0 {}
