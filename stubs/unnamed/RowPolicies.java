// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy.
package unnamed;

public final class RowPolicies {
    /**
     * The arrangement is ignored; only the alignment's gravity is kept.
     */
    public static RowPolicy rowMeasurePolicy(zc arrangement, VerticalAlignment align, ComposerScope composer, int changed) { return new RowPolicy(align.gravity); }
}
