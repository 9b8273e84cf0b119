// Stand-in: union shell of Kotlin data-class hashCode helpers (the first commit's zj.g/d/e calls in VoiceUiState.hashCode).
package unnamed;

public final class zj {
    public static int g(int hash, int multiplier, boolean value) { return (hash + Boolean.hashCode(value)) * multiplier; }
    public static int d(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }
    public static int e(int value, int hash, int multiplier) { return (hash + Integer.hashCode(value)) * multiplier; }
}
