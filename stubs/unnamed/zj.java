// Stand-in: Kotlin data-class hashCode steps under their R8 name, as VoiceUiState.hashCode calls them.
package unnamed;

public final class zj {
    public static int g(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
    public static int d(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }
    public static int e(int value, int hash, int multiplier) { return (hash + Integer.hashCode(value)) * multiplier; }
}
