// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy.
package unnamed;

public final class RowPolicy extends ql1 { public RowPolicy(int gravity) { super(gravity); } }
