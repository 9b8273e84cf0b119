// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (mutableStateOf).
package unnamed;

public class ObservableState extends MutableState {
    public ObservableState(Object value) { super(value); }
}
