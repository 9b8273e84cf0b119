// Stand-in for an R8-merged class: Kotlin Intrinsics.areEqual (l) and Compose ClipKt.clip (p, not drawn).
package unnamed;

public final class eo0 {
    public static boolean l(Object a, Object b) { return java.util.Objects.equals(a, b); }
    public static yz0 p(yz0 m, Object shape) { return m; }
}
