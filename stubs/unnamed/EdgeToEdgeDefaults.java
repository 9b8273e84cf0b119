// Stand-in for androidx.activity.EdgeToEdge's defaults: the navigation bar scrims and the cached implementation.
package unnamed;

public final class EdgeToEdgeDefaults {
    public static int lightScrim = 0xE6FFFFFF;
    public static int darkScrim = 0x801B1B1B;
    public static EdgeToEdgeBase impl;
}
