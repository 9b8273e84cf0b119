package unnamed;

/** Colours of hints and notices, packed as Compose does (ARGB in the upper 32 bits). */
public final class ButtonStyles {
    public static final long hintColor = 0xFF757575L << 32;
    public static final long alertColor = 0xFFD32F2FL << 32;
    public static final long warningColor = 0xFFEF6C00L << 32;

    private ButtonStyles() {
    }
}
