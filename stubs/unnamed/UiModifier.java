// Stand-in for androidx.compose.ui.Modifier (CombinedModifier): an immutable list of View changes.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UiModifier extends yz0 {
    private final List<Op> ops;

    public UiModifier() { this.ops = Collections.emptyList(); }

    public UiModifier(yz0 base, Op op) {
        final ArrayList<Op> all = new ArrayList<>(base == null ? Collections.<Op>emptyList() : base.ops());
        all.add(op);
        this.ops = Collections.unmodifiableList(all);
    }

    @Override public List<Op> ops() { return ops; }
}
