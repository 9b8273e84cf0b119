// Stand-in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf.
package unnamed;

public final class States {
    public static ObservableState mutableOf(Object value) { return new ObservableState(value); }
}
