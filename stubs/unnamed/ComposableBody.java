// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: runs its block on every pass (no slot table).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableBody implements ad0 {
    public final Object block;

    /**
     * The key and tracked flag are dropped, while ComposableLambdaImpl uses them to record and
     * invalidate its recompose scopes.
     */
    public ComposableBody(int key, boolean tracked, Object block) { this.block = block; }

    @Override
    public Object g(Object composer, Object changed) {
        return block instanceof ad0 ? ((ad0) block).g(composer, changed) : ((Function2) block).invoke(composer, changed);
    }
}
