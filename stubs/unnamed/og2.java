// Stand-in for an R8-merged class: Compose materializeModifier (L) and the Rounded.Headset icon cache (p).
package unnamed;

public final class og2 {
    public static nk0 p;
    /**
     * Returns m unchanged, unlike Compose materializeModifier, which first expands composed
     * modifiers.
     */
    public static yz0 L(ee0 composer, yz0 m) { return m; }
}
