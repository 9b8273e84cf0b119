// Stand-in for androidx.compose.runtime.ComposerImpl under its R8 name: one-line aliases of ComposerScope.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class ee0 extends ComposerScope {
    public boolean S;
    public long T;

    public ee0(Context context, ViewGroup root) { super(context, root); }

    public boolean N(int changed, boolean dirty) { return shouldExecute(changed, dirty); }
    public void Q() { skipToGroupEnd(); }
    public Object K() { return rememberedValue(); }
    public void f0(Object value) { updateRememberedValue(value); }
    public boolean h(Object value) { return changed(value); }
    public boolean f(Object value) { return changed(value); }
    /**
     * Always true whatever the value, unlike Composer.changed, which is false when the value
     * matches the one stored on the last pass.
     */
    public boolean g(boolean value) { return true; }
    public void V(int key) { startReplaceGroup(key); }
    public void p(boolean node) { end(node); }
    public void Y() { startReusableNode(); S = inserting; }
    public void k(eu factory) { createNode(factory); }
    public void i0() { useNode(); }
    public ra1 l() { return currentCompositionLocalMap(); }
}
