// Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner.get: the owner tagged on the view or a parent.
package unnamed;

import android.view.View;

import dev.ralvizo.webvoice.R;

public final class SavedStateOwners {
    public static Object find(View view) { return ViewModelOwners.tag(view, R.id.view_tree_saved_state_registry_owner); }
}
