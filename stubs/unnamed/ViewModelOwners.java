// Stand-in for androidx.lifecycle.ViewTreeViewModelStoreOwner.get: the owner tagged on the view or a parent.
package unnamed;

import android.view.View;

import dev.ralvizo.webvoice.R;

public final class ViewModelOwners {
    public static Object find(View view) { return tag(view, R.id.view_tree_view_model_store_owner); }

    /** The tag under {@code key} on the view or its nearest parent that has one. */
    static Object tag(View view, int key) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            final Object owner = ((View) v).getTag(key);
            if (owner != null) return owner;
        }
        return null;
    }
}
