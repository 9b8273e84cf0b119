// Stand-in for androidx.compose.runtime.Updater: sets a property of the node being set up.
package unnamed;

public final class NodeUpdater {
    public static void set(Object setter, ComposerScope composer, Object value) { composer.setNode(setter, value); }
    public static void commit(ComposerScope composer) {}
}
