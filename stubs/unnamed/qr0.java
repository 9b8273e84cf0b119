// Stand-in for androidx.compose.runtime.Updater under its R8 name.
package unnamed;

public final class qr0 {
    public static void x(ma setter, ee0 composer, Object value) { NodeUpdater.set(setter, composer, value); }
    public static void v(ee0 composer) { NodeUpdater.commit(composer); }
}
