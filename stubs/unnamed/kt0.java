// Stand-in: the Kotlin stdlib's coerceIn for float and int (kotlin.ranges.RangesKt).
package unnamed;

import kotlin.ranges.RangesKt;

public final class kt0 {

    public static float i(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int j(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
