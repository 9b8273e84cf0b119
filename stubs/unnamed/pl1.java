// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy under its R8 name.
package unnamed;

public final class pl1 {
    public static ql1 a(zc arrangement, VerticalAlignment align, ee0 composer, int changed) { return RowPolicies.rowMeasurePolicy(arrangement, align, composer, changed); }
}
