// Stand-in for androidx.activity.compose.ComponentActivityKt's DefaultActivityContentLayoutParams (MATCH suits Views).
package unnamed;

import android.view.ViewGroup;

public final class ContentLayout {
    /**
     * ComponentActivity's default content params are WRAP_CONTENT in both directions, not
     * MATCH_PARENT.
     */
    public static final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
