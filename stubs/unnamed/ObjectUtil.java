// Stand-in: compile-only shell of an androidx.activity internal that MainActivityTask names (no job reaches it).
package unnamed;

public final class ObjectUtil { public static boolean areEqual(Object a, Object b) { return java.util.Objects.equals(a, b); } }
