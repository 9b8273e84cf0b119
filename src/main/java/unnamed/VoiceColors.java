/*
 * Holds the voice controls' colours as packed longs.
 */
package unnamed;

/** Colours of the voice controls, packed as Compose does (ARGB in the upper 32 bits). */
public final class VoiceColors {
    /**
     * The ARGB value sits in the upper 32 bits; (int) (color >>> 32) recovers it, as
     * VoiceWidgets.toggleChip does.
     */
    public static final long toggleAccent = 0xFFE53935L << 32;
    public static final long activeAccent = 0xFF43A047L << 32;
    public static final long hintText = 0xFF757575L << 32;
    public static final long pttIdle = 0xFFE0E0E0L << 32;
    public static final long pttBorder = 0xFF9E9E9EL << 32;
    public static final long pttTextHeld = 0xFFFFFFFFL << 32;
    public static final long pttTextIdle = 0xFF212121L << 32;

    private VoiceColors() {
    }
}
