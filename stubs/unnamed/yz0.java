// Stand-in for androidx.compose.ui.Modifier under its R8 name: a list of View changes.
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class yz0 {
    /** One change a modifier makes to its View. */
    public interface Op { void apply(View view); }

    public List<Op> ops() { return Collections.emptyList(); }
}
