// Stand-in for kotlin.ranges.ClosedFloatingPointRange as Compose sliders take it.
package unnamed;

public final class ValueRange {
    public final float start, endInclusive;
    public ValueRange(float start, float endInclusive) { this.start = start; this.endInclusive = endInclusive; }
}
